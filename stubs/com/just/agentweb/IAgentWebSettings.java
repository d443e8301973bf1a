// Stand-in for AgentWeb's settings access (com.just.agentweb.IAgentWebSettings), which no registry
// serves. See AgentWeb.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {

    WebSettings getWebSettings();
}

// Stand-in for AgentWeb's WebViewClient (com.just.agentweb.WebViewClient), which no registry serves:
// the app's clients extend it; it is android.webkit.WebViewClient. See AgentWeb.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

// Stand-in for AgentWeb's lifecycle hooks (com.just.agentweb.WebLifeCycle), which no registry serves.
// See AgentWeb.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}

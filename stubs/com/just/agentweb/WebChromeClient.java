// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb.WebChromeClient), which no registry
// serves: the app's clients extend it; it is android.webkit.WebChromeClient that also moves
// AgentWeb's progress bar (when there is one) as the page loads. See AgentWeb.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}

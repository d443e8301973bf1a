/*
 * Runnable that sends the browser to a fixed forbidden-page address. It dismisses the pending
 * dialog, stops the WebView's current load, wipes its history and form data, and then calls
 * reload_btn.
 */
package app.browser.task;

import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity.WhiteListCallback;

import app.common.DialogUtil;

import java.util.Objects;

public final class ForbiddenUrlTask implements Runnable {
    public final WhiteListCallback owner;

    public ForbiddenUrlTask(WhiteListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WhiteListCallback owner = this.owner;
        Objects.requireNonNull(owner);
        DialogUtil.dismissDialogDelayed();
        owner.activity.mAgentWeb.getWebCreator().getWebView().stopLoading();
        owner.activity.mAgentWeb.getWebCreator().getWebView().clearHistory();
        owner.activity.mAgentWeb.getWebCreator().getWebView().clearFormData();
        // The url is assigned before reload_btn is called, so that call sees the forbidden address
        // rather than the blocked one.
        owner.activity.url = "https://app.portal.example/forbidden";
        owner.activity.reload_btn();
    }
}

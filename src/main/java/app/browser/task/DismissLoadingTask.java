package app.browser.task;

import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity$3;

public final class DismissLoadingTask implements Runnable {
    public final BrowserJsBridgeActivity$3 owner;

    public DismissLoadingTask(BrowserJsBridgeActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BrowserJsBridgeActivity$3 owner = this.owner;
        // The recharge index goes back to 0 once loading ends, whatever its earlier value.
        owner.activity.dismissLoading();
        owner.activity.accountRechargeIndex = 0;
    }
}

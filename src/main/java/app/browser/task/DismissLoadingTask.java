/*
 * Runnable that hides the owning activity's loading indicator and then resets its
 * accountRechargeIndex to 0, in that order.
 */
package app.browser.task;

import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity.PageClient;

public final class DismissLoadingTask implements Runnable {
    public final PageClient owner;

    public DismissLoadingTask(PageClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PageClient owner = this.owner;
        owner.activity.dismissLoading();
        owner.activity.accountRechargeIndex = 0;
    }
}

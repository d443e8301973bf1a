/*
 * Handles the two buttons of the dialog that CardInfoLookupObserver shows when retryCount is
 * positive. Cancelling closes the launcher activity, and confirming moves the flow on with the
 * prepared card item.
 */
package app.nfc.recharge;

import com.melvitix.jhsmk.bean.CardInfoItem;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import app.dialog.ConfirmDialog;

public class CardConfirmListener implements ConfirmDialog.ConfirmListener {
    public final NFCLauncherActivity activity;
    public final CardInfoItem cardItem;

    public CardConfirmListener(NFCLauncherActivity activity, CardInfoItem item) {
        this.activity = activity;
        this.cardItem = item;
    }

    @Override
    public void cancel() {
        activity.finish();
    }

    @Override
    public void makeSure() {
        // retryCount is copied onto the item before it is posted, so the observer of
        // cardInfoHistory receives it with the item.
        cardItem.setWdAccount(activity.retryCount);
        activity.switchStep(3);
        activity.viewModel.cardInfoHistory.postValue(cardItem);
    }
}

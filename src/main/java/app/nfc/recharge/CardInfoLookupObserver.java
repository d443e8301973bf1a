/*
 * Turns a card-type lookup result into the next step of the NFC recharge flow. It builds a new
 * CardInfoItem from the activity's balance and cardNo plus the looked-up type. When retryCount is
 * positive, it asks the user to confirm through a non-cancelable ConfirmDialog whose
 * CardConfirmListener carries that item. Otherwise it reads the card over the connected IsoDep,
 * switches to step 1 and posts the item to cardInfoResult.
 */
package app.nfc.recharge;

import android.nfc.tech.IsoDep;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.bean.CardInfoItem;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import app.common.ToastMessages;
import app.common.nfc.CardProtocol;
import app.common.nfc.CitizenCardCommands;
import app.common.nfc.StandardCardReader;
import app.dialog.ConfirmDialog;

public final class CardInfoLookupObserver implements Observer<CardInfoItem> {
    public final NFCLauncherActivity activity;

    public CardInfoLookupObserver(NFCLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final CardInfoItem cardInfoItem) {
        NFCLauncherActivity activity = this.activity;
        // A null result ends here with no message and no state change.
        if (cardInfoItem != null) {
            // The type description is saved to the NFC preferences before either branch, so it is
            // kept even if the card read below fails.
            activity.getNfcSp().putString("nfc_card_type", cardInfoItem.getCardTypeDesc());
            CardInfoItem cardItem = new CardInfoItem();
            cardItem.setBalance(activity.balance);
            cardItem.setCardNo(activity.cardNo);
            cardItem.setCardTypeDesc(cardInfoItem.getCardTypeDesc());
            cardItem.setCardType(cardInfoItem.getCardType());
            if (activity.retryCount > 0) {
                DialogFragment dialog = activity.confirmDialog;
                // The activity keeps one dialog instance. An existing one is dismissed first, so
                // the showDialog call below starts from a closed dialog.
                if (dialog == null) {
                    activity.confirmDialog = new ConfirmDialog("需要进行未登账户圈存");
                } else {
                    dialog.dismiss();
                }
                activity.confirmDialog.setCancelable(false);
                ConfirmDialog confirmDialog = activity.confirmDialog;
                // The listener is replaced on every call, so confirming uses the item built in
                // this call.
                confirmDialog.listener = new CardConfirmListener(activity, cardItem);
                confirmDialog.showDialog();
            } else {
                // With a zero or negative retryCount, any leftover confirmation dialog is closed
                // before the card is read directly.
                DialogFragment dialog = activity.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    if (activity.nfcReader != null) {
                        IsoDep isoDep = activity.isoDep;
                        if (isoDep != null && isoDep.isConnected()) {
                            // The traffic-card check picks which reader type loadCardInfo is
                            // called through. nfcReader must be that type, or the cast throws and
                            // the catch below shows the retry toast.
                            boolean trafficCard = CitizenCardCommands.isTrafficCard(activity.isoDep);
                            cardItem.setTrafficCard(trafficCard);
                            if (trafficCard) {
                                ((CardProtocol) activity.nfcReader).loadCardInfo(activity.isoDep);
                            } else {
                                ((StandardCardReader) activity.nfcReader).loadCardInfo(activity.isoDep);
                            }
                            // The flow reaches step 1 and publishes the item only after a
                            // successful read. A missing reader or a disconnected IsoDep falls
                            // through to the same toast that an exception produces.
                            activity.switchStep(1);
                            activity.viewModel.cardInfoResult.postValue(cardItem);
                            return;
                        }
                    }
                    ToastMessages.showWarningToast("卡信息获取失败，请重新贴卡读取");
                } catch (Exception e) {
                    ToastMessages.showWarningToast("卡信息获取失败，请重新贴卡读取");
                }
            }
        }
    }
}

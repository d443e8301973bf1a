/*
 * Receives the card holder lookup result. A non-null JSON object passes its name and certNo fields
 * to the launcher activity, while a null value only shows a warning toast.
 */
package app.nfc.recharge;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import app.common.ToastMessages;

public final class CardHolderObserver implements Observer<JSONObject> {
    public final NFCLauncherActivity activity;

    public CardHolderObserver(NFCLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final JSONObject json) {
        NFCLauncherActivity activity = this.activity;
        if (json != null) {
            activity.returnCardResult(json.getString("name"), json.getString("certNo"));
        } else {
            ToastMessages.showWarningToast("读取卡信息失败");
        }
    }
}

/*
 * Runs in the background after UpgradeStepObserver has written the new bus type to a traffic card.
 * It reports the change to the server synchronously. On code 20000 it asks the activity for a MAC
 * for the next card write, the validity date. Any other code ends the upgrade with "-1" and shows
 * the server's message.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.card.CardCache;
import app.common.ToastMessages;
import app.common.nfc.CardProtocol;

import org.androidannotations.api.BackgroundExecutor;

public class ModifyBusTypeTask extends BackgroundExecutor.Task {
    public final NFCCardDiscountUpgradeActivity activity;

    public ModifyBusTypeTask(NFCCardDiscountUpgradeActivity activity, String str, long delay, String str2) {
        super(str, delay, str2);
        this.activity = activity;
    }

    @Override // BackgroundExecutor.Task
    public void execute() {
        JSONObject json = new JSONObject();
        json.put("cardNo", this.activity.cardInfo.getCardNo());
        json.put("certNo", this.activity.cardInfo.getCertNo());
        json.put("regionId", CardCache.selectedTrade.getCardRegion());
        json.put("postBusType", this.activity.cardInfo.getPermitBusType());
        ResponseData postSync = APIClient.getInstance().postSync("/card/bustype/modifyBusType", json, true);
        if (postSync.getCode().equals("20000")) {
            NFCCardDiscountUpgradeActivity activity = this.activity;
            // Step "2" and the "04D6951808" data prefix match what UpgradeStepObserver's
            // traffic-card step "2" writes. The challenge comes from the CardProtocol reader over
            // the activity's IsoDep.
            this.activity.sendSwapMacRequest("2", "010124", ((CardProtocol) activity.cardReader).getChallenge(activity.isoDep), new StringBuilder("04D6951808").append(this.activity.cardInfo.getValidDateStr().replaceAll("-", "")).toString());
            return;
        }
        this.activity.onUpgradeError("-1");
        ToastMessages.showLongWarning(postSync.getMessage());
    }
}

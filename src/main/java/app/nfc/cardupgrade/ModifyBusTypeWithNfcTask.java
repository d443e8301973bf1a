/*
 * Background counterpart of ModifyBusTypeTask for non-traffic cards, started after the bus type is
 * written. It reports the change to the server synchronously. On code 20000 it builds the card
 * challenge itself with raw commands over the activity's IsoDep, then asks the activity for a MAC
 * for the validity-date write. Any other code ends the upgrade with "-1" and shows the server's
 * message.
 */
package app.nfc.cardupgrade;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.card.CardCache;
import app.common.ToastMessages;
import app.common.nfc.ApduUtils;
import app.common.nfc.StandardCardReader;

import org.androidannotations.api.BackgroundExecutor;

import java.util.Objects;

import okio.ByteString;

public class ModifyBusTypeWithNfcTask extends BackgroundExecutor.Task {
    public final NFCCardDiscountUpgradeActivity activity;

    public ModifyBusTypeWithNfcTask(NFCCardDiscountUpgradeActivity activity, String str, long delay, String str2) {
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
            StandardCardReader standardCardReader = (StandardCardReader) this.activity.cardReader;
            IsoDep isoDep = this.activity.isoDep;
            Objects.requireNonNull(standardCardReader);
            ByteString response;
            String str;
            // Select both applications, then take the first 4 bytes of the card's challenge padded with zeros
            if (ApduUtils.sendCommand(isoDep, ByteString.decodeHex("00A40400096A682ECAD0C3F1BFA8").toByteArray()) != null
                    && ApduUtils.sendCommand(isoDep, ByteString.decodeHex("00A4040009A00000000386980701").toByteArray()) != null
                    && (response = ApduUtils.sendCommand(isoDep, ByteString.decodeHex("0084000004").toByteArray())) != null) {
                // Each command must return non-null before the next is sent, because && stops at
                // the first null. For a challenge reply whose hex starts "1a2b3c4d", str becomes
                // "1a2b3c4d00000000".
                str = response.hex().substring(0, 8) + "00000000";
            } else {
                // If any of the three commands returns null, an empty challenge is passed on and
                // the flow continues rather than stopping here.
                str = "";
            }
            // Step "2" and the "04D6951808" prefix match what UpgradeStepObserver's non-traffic
            // step "2" writes.
            this.activity.sendSwapMacRequest("2", "010124", str, new StringBuilder("04D6951808").append(this.activity.cardInfo.getValidDateStr().replaceAll("-", "")).toString());
            return;
        }
        this.activity.onUpgradeError("-1");
        ToastMessages.showLongWarning(postSync.getMessage());
    }
}

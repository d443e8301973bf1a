// Stand-in for Honor's wallet service (action com.hihonor.wallet.sdk.nfc.action.TRANSIT_OPEN_SERVICE), which can't
// be had off a phone: a bindable service answering from the simulated card record (see
// com.elterix.transit.oem.SimulatedWallet). Runs register it for the wallet's component.
package com.hihonor.wallet.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elterix.transit.oem.SimulatedWallet;
import com.google.gson.JsonObject;

import java.util.Map;

public class SimulatedSmartcardOpenService extends Service {

    private final ISmartcardOpenService.Stub binder = new ISmartcardOpenService.Stub() {
        @Override
        public String preIssueCard(Map params) {
            return "{\"resultCode\":0,\"message\":\"success\",\"data\":\"true\"}";
        }

        @Override
        public String issueCard(Map params) {
            return SimulatedWallet.getInstance().issueCard(String.valueOf(params.get("orderNo")));
        }

        @Override
        public String recharge(Map params) {
            return SimulatedWallet.getInstance().recharge(String.valueOf(params.get("orderNo")), 0);
        }

        @Override
        public String deleteCard(Map params) {
            return SimulatedWallet.getInstance().deleteCard(String.valueOf(params.get("orderNo")));
        }

        @Override
        public String checkServiceStatus(Map params) {
            return SimulatedWallet.getInstance().checkStatus();
        }

        @Override
        public String queryCplc() {
            return SimulatedWallet.getInstance().queryCplc();
        }

        @Override
        public String queryTrafficCardInfo(String issuerId, int type) {
            return SimulatedWallet.getInstance().queryCardInfo(type, false);
        }

        @Override
        public String getWalletInfo() {
            JsonObject info = new JsonObject();
            info.addProperty("resultCode", 0);
            JsonObject data = new JsonObject();
            data.addProperty("deviceModel", android.os.Build.MODEL);
            data.addProperty("isHonor", true);
            info.add("data", data);
            return info.toString();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

// Stand-in for a phone maker's wallet client (the maker's SDK/service can't be had off a phone): answers every call
// from the simulated card record in SimulatedWallet. The amount of a top-up is not known to the wallet, so the
// simulated card records it as 0.
package com.elterix.transit.oem;

import android.content.Context;

import com.elterix.transit.model.AppInfo;

import java.util.Map;

public class SimulatedOemService implements IOemService {

    private final boolean balanceInYuan;

    protected SimulatedOemService(boolean balanceInYuan) {
        this.balanceInYuan = balanceInYuan;
    }

    @Override
    public boolean start(Context context) {
        return true;
    }

    @Override
    public void stop(Context context) {
    }

    @Override
    public String queryCplc(AppInfo appInfo, String spId) {
        return SimulatedWallet.getInstance().queryCplc();
    }

    @Override
    public String checkStatus(AppInfo appInfo, String spId, String serviceId) {
        return SimulatedWallet.getInstance().checkStatus();
    }

    @Override
    public String queryCardInfo(AppInfo appInfo, String spId, Integer cardInfoType) {
        return SimulatedWallet.getInstance().queryCardInfo(cardInfoType, balanceInYuan);
    }

    @Override
    public String issueCard(AppInfo appInfo, String spId, String orderNo, Map<String, String> cardInfo) {
        return SimulatedWallet.getInstance().issueCard(orderNo);
    }

    @Override
    public String preIssueCard(AppInfo appInfo, String spId, String orderNo) {
        return SimulatedWallet.reply(0, "success", "true");
    }

    @Override
    public String recharge(AppInfo appInfo, String spId, String orderNo, Map<String, String> cardInfo) {
        return SimulatedWallet.getInstance().recharge(orderNo, 0);
    }

    @Override
    public String deleteCard(AppInfo appInfo, String spId, String cplc, String orderNo, Map<String, String> cardInfo) {
        return SimulatedWallet.getInstance().deleteCard(orderNo);
    }
}

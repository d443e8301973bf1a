package com.elterix.transit.oem;

import android.content.Context;

import com.elterix.transit.model.AppInfo;

import java.util.Map;

/**
 * The client of one phone maker's wallet (secure element) service. Every call answers with the wallet's JSON reply
 * ({"resultCode", "message", "data"}); failures are thrown as TransitException.
 */
public interface IOemService {

    boolean start(Context context);

    void stop(Context context);

    String queryCplc(AppInfo appInfo, String spId);

    String checkStatus(AppInfo appInfo, String spId, String serviceId);

    String queryCardInfo(AppInfo appInfo, String spId, Integer cardInfoType);

    String issueCard(AppInfo appInfo, String spId, String orderNo, Map<String, String> cardInfo);

    String preIssueCard(AppInfo appInfo, String spId, String orderNo);

    String recharge(AppInfo appInfo, String spId, String orderNo, Map<String, String> cardInfo);

    String deleteCard(AppInfo appInfo, String spId, String cplc, String orderNo, Map<String, String> cardInfo);
}

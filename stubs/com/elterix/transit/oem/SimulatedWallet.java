// Stand-in for the phone makers' wallet (secure element) services, which can't be had off a phone: one simulated
// transit card record that the maker clients below answer from, in the wallets' JSON replies
// ({"resultCode", "message", "data"}; resultCode 0 = OK, 10062 = no card on the phone).
package com.elterix.transit.oem;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SimulatedWallet {

    private static final SimulatedWallet INSTANCE = new SimulatedWallet();

    private final String cplc = "4790" + "5168" + "0000000000000000000000000000000000000000000000000000000000000000";
    private final String seid = "SE000000000000000001";
    private boolean issued;
    private String cardNo = "3100000000000001";
    private long balance; // in cents
    private String validityDate = "20991231";
    private final JsonArray tradeRecords = new JsonArray();

    private SimulatedWallet() {
    }

    public static SimulatedWallet getInstance() {
        return INSTANCE;
    }

    static String reply(int resultCode, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", resultCode);
        reply.addProperty("message", message);
        if (data instanceof String) {
            reply.addProperty("data", (String) data);
        } else if (data != null) {
            reply.add("data", new Gson().toJsonTree(data));
        }
        return reply.toString();
    }

    /** An OK reply whose data is a further OK reply carrying the value, as the wallets answer card operations. */
    static String okOperation(Object value, int depth) {
        String inner = reply(0, "success", value);
        for (int i = 1; i < depth; i++) {
            inner = reply(0, "success", inner);
        }
        return reply(0, "success", inner);
    }

    public synchronized String queryCplc() {
        JsonObject data = new JsonObject();
        data.addProperty("cplc", cplc);
        data.addProperty("seid", seid);
        data.addProperty("walletVersionCode", "42000");
        return reply(0, "success", data);
    }

    public synchronized String checkStatus() {
        return reply(0, "success", "available");
    }

    public synchronized String queryCardInfo(Integer type, boolean balanceInYuan) {
        if (!issued) {
            return reply(10062, "no card", null);
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", cardNo);
        card.addProperty("logicCardNo", cardNo);
        card.addProperty("balance", balanceInYuan ? balance / 100.0 : balance);
        card.addProperty("validityDate", validityDate);
        if (type != null && type == 15) {
            card.add("tradeRecords", tradeRecords);
        }
        return reply(0, "success", card);
    }

    public synchronized String issueCard(String orderNo) {
        issued = true;
        addRecord(2, 0);
        return okOperation(Boolean.TRUE, 1);
    }

    public synchronized String recharge(String orderNo, long amount) {
        if (!issued) {
            return reply(10062, "no card", null);
        }
        balance += amount;
        addRecord(2, amount);
        return okOperation(Boolean.TRUE, 1);
    }

    public synchronized String deleteCard(String orderNo) {
        if (!issued) {
            return reply(10062, "no card", null);
        }
        issued = false;
        balance = 0;
        while (tradeRecords.size() > 0) {
            tradeRecords.remove(0);
        }
        return okOperation(Boolean.TRUE, 2);
    }

    private void addRecord(int tradeType, long amount) {
        JsonObject record = new JsonObject();
        record.addProperty("tradeDate", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        record.addProperty("tradeTime", new SimpleDateFormat("HHmmss", Locale.CHINA).format(new Date()));
        record.addProperty("tradeType", tradeType);
        record.addProperty("tradeAmount", String.valueOf(amount));
        tradeRecords.add(record);
    }
}

/*
 * Card details as Gson fills them from a platform reply, with trade records and validity date also
 * accepted under alternate JSON names. getBalance turns the stored Double balance into an int, and
 * the first CoreUtils device check that passes decides the scaling.
 */
package com.elterix.transit.oem.card;

import com.google.gson.annotations.SerializedName;
import com.elterix.transit.oem.CoreUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 卡信息
 */
public class Card {
    private String cardNo; // 卡号
    private String logicCardNo; // 逻辑卡号

    @SerializedName(value = "tradeRecords", alternate = "transRecords")
    private List<TradeRecord> tradeRecords; // 交易明细
    private Double balance; // 余额
    @SerializedName(value = "validityDate", alternate = "validateDate")
    private String validityDate; // 有效期

    public String getCardNo() {
        return cardNo;
    }

    public String getLogicCardNo() {
        return logicCardNo;
    }

    public List<TradeRecord> getTradeRecords() {
        return tradeRecords;
    }

    /**
     * Under isHuawei the balance's decimal text is multiplied exactly, so 12.34 gives 1234. Under
     * isVivo the product is computed as a double and truncated. Otherwise the value is truncated
     * with no scaling, so 12.34 gives 12.
     */
    public int getBalance() {
        if (CoreUtils.isVivo()) {
            // vivo 的余额是浮点数，乘以100后取整
            return Double.valueOf(balance * 100).intValue();
        } else if (CoreUtils.isHuawei()) {
            return new BigDecimal(String.valueOf(balance)).multiply(new BigDecimal(String.valueOf(100))).intValue();
        } else {
            return balance.intValue();
        }
    }

    public String getValidityDate() {
        return validityDate;
    }
}

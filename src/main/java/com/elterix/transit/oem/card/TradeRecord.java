/*
 * Holds one trade record as Gson fills it, accepting alternate JSON names for each field, and
 * converts fields for display. The amount getter scales by device and the date getter reformats
 * the compact timestamp. The two type checks compare tradeType with per-device codes chosen
 * through CoreUtils.
 */
package com.elterix.transit.oem.card;

import com.google.gson.annotations.SerializedName;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.oem.CoreUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TradeRecord {
    @SerializedName(value = "tradeDate", alternate = "transDate")
    private String tradeDate; // 交易日期（格式：yyyyMMddHHmmss）
    @SerializedName(value = "tradeTime", alternate = "transTime")
    private String tradeTime; // 交易时间
    @SerializedName(value = "tradeType", alternate = "transType")
    private int tradeType; // 交易类型
    @SerializedName(value = "tradeAmount", alternate = {"transAmount", "priceAmount"})
    private String tradeAmount; // 交易金额

    /**
     * Under isHuawei the amount is parsed as a decimal and scaled, so "12.5" gives 1250. Elsewhere
     * it must already be an integer string, so "1250" gives 1250, and a decimal string throws
     * NumberFormatException.
     */
    public int getTradeAmount() {
        if (CoreUtils.isHuawei()) {
            return new BigDecimal(tradeAmount).multiply(new BigDecimal(100)).intValue();
        }
        return Integer.parseInt(tradeAmount);
    }

    /**
     * Parses the yyyyMMddHHmmss text and reprints it as yyyy-MM-dd HH:mm:ss with the same
     * formatter. If parsing fails, the error is logged and the raw text is returned unchanged.
     */
    public String getTradeDate() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date date = format.parse(tradeDate);
            format.applyPattern("yyyy-MM-dd HH:mm:ss");
            if (date != null) {
                return format.format(date);
            }
        } catch (ParseException e) {
            TransitLogger.e(e.getMessage(), e);
        }
        return tradeDate;
    }

    public int getTradeType() {
        return tradeType;
    }

    /**
     * Only isXiaomi uses code 1 here; every other device check uses 11. A device matching no check
     * returns false.
     */
    public boolean isConsumeType() {
        if (CoreUtils.isOppo()) {
            return tradeType == 11;
        } else if (CoreUtils.isVivo()) {
            return tradeType == 11;
        } else if (CoreUtils.isXiaomi()) {
            return tradeType == 1;
        } else if (CoreUtils.isHonor()) {
            return tradeType == 11;
        } else if (CoreUtils.isHuawei()) {
            return tradeType == 11;
        } else return CoreUtils.isSamsung() && tradeType == 11;
    }

    /**
     * Mirrors isConsumeType: code 2 under isXiaomi, 10 for the other device checks, and false when
     * no device check matches.
     */
    public boolean isRechargeType() {
        if (CoreUtils.isOppo()) {
            return tradeType == 10;
        } else if (CoreUtils.isVivo()) {
            return tradeType == 10;
        } else if (CoreUtils.isXiaomi()) {
            return tradeType == 2;
        } else if (CoreUtils.isHonor()) {
            return tradeType == 10;
        } else if (CoreUtils.isHuawei()) {
            return tradeType == 10;
        } else return CoreUtils.isSamsung() && tradeType == 10;
    }
}

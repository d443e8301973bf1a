/*
 * Read-only holder for the settings of one card sub-type. It has no setters and no checks, so each
 * field holds whatever it was filled with, or Java's default.
 */
package com.elterix.transit.model;

/**
 * The settings of a card sub-type: its picture, names, amounts (in cents) and texts.
 */
public class CardConfigInfo {

    private String picUrl;
    private String appCodeName;
    /**
     * Kept as a string while the other amounts are ints, so callers must parse it themselves.
     */
    private String openCardRechargeAmount;
    /**
     * An int left unset reads as 0, and a caller cannot tell that from a real zero.
     */
    private int firstOpenMinRechargeAmount;
    private int firstOpenMaxRechargeAmount;
    /**
     * One string for several amounts, and its format is not parsed here.
     */
    private String rechargeAmounts;
    private int minimumSingleAmount;
    private int maximumSingleAmount;
    private int maximumBalance;
    private int cardPrice;
    private String cardDiscount;
    /**
     * A boxed Boolean, so unlike the primitive fields it can be null. Unboxing a null value throws
     * NullPointerException.
     */
    private Boolean isRefundServiceCharge;
    private String usedScope;
    private String ridingDesc;
    private String refundServiceChargeDesc;
    private String refundWay;
    /**
     * May be null. Its UseHelpInfo items can be changed through setDisplay, so entries may differ
     * after later reads.
     */
    private java.util.List<UseHelpInfo> useHelpList;

    public String getPicUrl() {
        return picUrl;
    }

    public String getAppCodeName() {
        return appCodeName;
    }

    public String getOpenCardRechargeAmount() {
        return openCardRechargeAmount;
    }

    public int getFirstOpenMinRechargeAmount() {
        return firstOpenMinRechargeAmount;
    }

    public int getFirstOpenMaxRechargeAmount() {
        return firstOpenMaxRechargeAmount;
    }

    public String getRechargeAmounts() {
        return rechargeAmounts;
    }

    public int getMinimumSingleAmount() {
        return minimumSingleAmount;
    }

    public int getMaximumSingleAmount() {
        return maximumSingleAmount;
    }

    public int getMaximumBalance() {
        return maximumBalance;
    }

    public int getCardPrice() {
        return cardPrice;
    }

    public String getCardDiscount() {
        return cardDiscount;
    }

    public Boolean getIsRefundServiceCharge() {
        return isRefundServiceCharge;
    }

    public String getUsedScope() {
        return usedScope;
    }

    public String getRidingDesc() {
        return ridingDesc;
    }

    public String getRefundServiceChargeDesc() {
        return refundServiceChargeDesc;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public java.util.List<UseHelpInfo> getUseHelpList() {
        return useHelpList;
    }
}

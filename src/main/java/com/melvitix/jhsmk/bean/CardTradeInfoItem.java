/*
 * Holds one card transaction entry: business type, region, validity and check times, transaction
 * number, terminal, time, type description and amount, all as Strings. Each getter returns an
 * empty string for a null field, and each setter stores its argument unchanged. An empty string
 * from a getter therefore covers both missing and blank values.
 */
package com.melvitix.jhsmk.bean;

//公共卡-获取制卡和消费记录
public class CardTradeInfoItem extends BaseBean {

    /**
     * business 业务种类
     */
    private String cardBusType;
    /**
     * Text paired with cardBusType but set separately, so the two can disagree.
     */
    private String cardBusTypeDesc;
    /**
     * Has no doc comment; like the other fields it is a String whose getter masks null.
     */
    private String cardHLHT;

    /**
     * cardRegion 应用区域
     */
    private String cardRegion;
    /**
     * Description paired with cardRegion and set independently of it.
     */
    private String cardRegionDesc;

    /**
     * 有效期
     */
    private String cardValidityTime;
    /**
     * 年检时间
     */
    private String cardYearCheckTime;
    /**
     * 交易号
     */
    private String moneyTransNo;
    /**
     * 终端机编号
     */
    private String termNo;
    /**
     * 交易时间
     */
    private String transDatetime;
    /**
     * 交易类型
     */
    private String transTypeDesc;
    /**
     * 交易金额
     */
    private String transValue;

    /**
     * Null reads back as ""; all twelve getters in this class share this rule.
     */
    public String getCardBusType() {
        if (cardBusType != null) {
            return cardBusType;
        }

        return "";
    }

    public String getCardBusTypeDesc() {
        if (cardBusTypeDesc != null) {
            return cardBusTypeDesc;
        }

        return "";
    }

    public String getCardHLHT() {
        if (cardHLHT != null) {
            return cardHLHT;
        }

        return "";
    }

    public String getCardRegion() {
        if (cardRegion != null) {
            return cardRegion;
        }

        return "";
    }

    public String getCardRegionDesc() {
        if (cardRegionDesc != null) {
            return cardRegionDesc;
        }

        return "";
    }

    public String getCardValidityTime() {
        if (cardValidityTime != null) {
            return cardValidityTime;
        }

        return "";
    }

    public String getCardYearCheckTime() {
        if (cardYearCheckTime != null) {
            return cardYearCheckTime;
        }

        return "";
    }

    public String getMoneyTransNo() {
        if (moneyTransNo != null) {
            return moneyTransNo;
        }

        return "";
    }

    public String getTermNo() {
        if (termNo != null) {
            return termNo;
        }

        return "";
    }

    /**
     * The time is plain text, and this class neither parses it nor checks its format.
     */
    public String getTransDatetime() {
        if (transDatetime != null) {
            return transDatetime;
        }

        return "";
    }

    public String getTransTypeDesc() {
        if (transTypeDesc != null) {
            return transTypeDesc;
        }

        return "";
    }

    /**
     * The amount is text, so sums or comparisons need parsing, and an unset amount reads as ""
     * rather than zero.
     */
    public String getTransValue() {
        if (transValue != null) {
            return transValue;
        }

        return "";
    }

    /**
     * Stores the value unchanged, null included; no setter in this class validates its input.
     */
    public void setCardBusType(String cardBusType) {
        this.cardBusType = cardBusType;
    }

    public void setCardBusTypeDesc(String cardBusTypeDesc) {
        this.cardBusTypeDesc = cardBusTypeDesc;
    }

    public void setCardHLHT(String cardHLHT) {
        this.cardHLHT = cardHLHT;
    }

    public void setCardRegion(String cardRegion) {
        this.cardRegion = cardRegion;
    }

    public void setCardRegionDesc(String cardRegionDesc) {
        this.cardRegionDesc = cardRegionDesc;
    }

    public void setCardValidityTime(String cardValidityTime) {
        this.cardValidityTime = cardValidityTime;
    }

    public void setCardYearCheckTime(String cardYearCheckTime) {
        this.cardYearCheckTime = cardYearCheckTime;
    }

    /**
     * Nothing here checks that transaction numbers are unique across items.
     */
    public void setMoneyTransNo(String moneyTransNo) {
        this.moneyTransNo = moneyTransNo;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }

    public void setTransDatetime(String transDatetime) {
        this.transDatetime = transDatetime;
    }

    public void setTransTypeDesc(String transTypeDesc) {
        this.transTypeDesc = transTypeDesc;
    }

    public void setTransValue(String transValue) {
        this.transValue = transValue;
    }
}

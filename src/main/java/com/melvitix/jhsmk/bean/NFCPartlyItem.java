/*
 * Holds one transaction record as strings: amount, card number, deal code, name and serial number,
 * and a grey-record status with its description. Getters return "" for null fields, and setters
 * keep values unchanged.
 */
package com.melvitix.jhsmk.bean;

public class NFCPartlyItem  extends BaseBean {
    /**
     * The amount is kept as text, not a number, and nothing here parses it; arithmetic needs a
     * conversion by the caller, which must also handle the "" returned when it is unset.
     */
    private String amt;
    //卡号
    private String cardNo;
    //交易代码
    private String dealCode;
    //交易名称
    private String dealName;
    //交易流水号
    private String dealNo;
    //灰记录状态
    private String greyType;
    //灰记录状态描述
    private String greyTypeDesc;


    public String getAmt() {
        return amt == null ? "" : amt;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public String getDealCode() {
        return dealCode == null ? "" : dealCode;
    }

    public String getDealName() {
        return dealName == null ? "" : dealName;
    }

    public String getDealNo() {
        return dealNo == null ? "" : dealNo;
    }

    public String getGreyType() {
        return greyType == null ? "" : greyType;
    }

    public String getGreyTypeDesc() {
        return greyTypeDesc == null ? "" : greyTypeDesc;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDealCode(String dealCode) {
        this.dealCode = dealCode;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public void setGreyType(String greyType) {
        this.greyType = greyType;
    }

    public void setGreyTypeDesc(String greyTypeDesc) {
        this.greyTypeDesc = greyTypeDesc;
    }
}

/*
 * Holds one record of card and business-type data as plain string fields: card, certificate,
 * holder name, note, original and permitted business type with descriptions, permit flag, region
 * and validity date. Every getter turns a null field into an empty string, and every setter stores
 * its argument unchanged, so a null written through a setter reads back as "" and callers need no
 * null checks. No field is checked or converted, and each code is set independently of its
 * description, so nothing keeps the two consistent.
 */
package com.melvitix.jhsmk.bean;

public class CheckBusTypeInfo  extends BaseBean{
    //卡号
    private String cardNo;
    //卡种
    private String cardType;
    //卡种描述
    private String cardTypeDesc;
    /**
     * Certificate number, kept beside certType and certTypeDesc; like every field here it stays
     * null until its setter runs.
     */
    private String certNo;
    private String certType;
    private String certTypeDesc;
    //姓名
    private String name;
    //备注
    private String note;
    //原业务类型
    private String originalBusType;
    //原业务类型描述
    private String originalBusTypeDesc;
    //准予业务类型
    private String permitBusType;
    //准予业务类型描述
    private String permitBusTypeDesc;
    //准予业务标志
    private String permitFlag;
    //地域码
    private String regionId;
    //卡有效期
    private String validDateStr;

    /**
     * Returns "" rather than null, so a card number that was never set looks the same as one set
     * to ""; each getter below follows the same rule.
     */
    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc == null ? "" : cardTypeDesc;
    }

    public String getCertNo() {
        return certNo == null ? "" : certNo;
    }

    public String getCertType() {
        return certType == null ? "" : certType;
    }

    public String getCertTypeDesc() {
        return certTypeDesc == null ? "" : certTypeDesc;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public String getOriginalBusType() {
        return originalBusType == null ? "" : originalBusType;
    }

    public String getOriginalBusTypeDesc() {
        return originalBusTypeDesc == null ? "" : originalBusTypeDesc;
    }

    public String getPermitBusType() {
        return permitBusType == null ? "" : permitBusType;
    }

    public String getPermitBusTypeDesc() {
        return permitBusTypeDesc == null ? "" : permitBusTypeDesc;
    }

    public String getPermitFlag() {
        return permitFlag == null ? "" : permitFlag;
    }

    public String getRegionId() {
        return regionId == null ? "" : regionId;
    }

    /**
     * The validity date stays a raw string; nothing here parses it, so its format is whatever the
     * setter received.
     */
    public String getValidDateStr() {
        return validDateStr == null ? "" : validDateStr;
    }

    /**
     * Stores the value as given, including null or blank; there is no trimming or format check,
     * and each setter below behaves the same way.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertTypeDesc(String certTypeDesc) {
        this.certTypeDesc = certTypeDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOriginalBusType(String originalBusType) {
        this.originalBusType = originalBusType;
    }

    public void setOriginalBusTypeDesc(String originalBusTypeDesc) {
        this.originalBusTypeDesc = originalBusTypeDesc;
    }

    public void setPermitBusType(String permitBusType) {
        this.permitBusType = permitBusType;
    }

    public void setPermitBusTypeDesc(String permitBusTypeDesc) {
        this.permitBusTypeDesc = permitBusTypeDesc;
    }

    public void setPermitFlag(String permitFlag) {
        this.permitFlag = permitFlag;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setValidDateStr(String validDateStr) {
        this.validDateStr = validDateStr;
    }
}

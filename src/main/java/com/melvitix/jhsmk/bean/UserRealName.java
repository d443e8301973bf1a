/*
 * Holds one user's real-name verification record as plain strings: customer id, verification type
 * and its description, name, certificate type, description and number, mobile number, a photo
 * flag, a photo URL and a sign flag. Each getter turns a null field into an empty string, so
 * callers can call length() or charAt() after an emptiness check without a separate null check.
 * The result screen reads the name, certificate type description and certificate number from here
 * to show a masked summary. Setters store what they are given unchanged, including null.
 */
package com.melvitix.jhsmk.bean;

/**
 * 功能描述：用户实名信息
 *
 */

public class UserRealName extends BaseBean {
    private String customerid;
    private String realnameType;
    private String realNameTypeDesc;
    private String name;
    private String certType;
    private String certTypeDesc;
    /**
     * Kept in full; masking for display happens in the caller, which only shows the first and last
     * four characters.
     */
    private String certNo;
    private String mobileNo;
    /**
     * A string flag rather than a boolean; its values are not interpreted anywhere in this class.
     */
    private String isPhoto;
    private String idPhotoUrl;
    private String signFlag;

    /**
     * Same pattern for every getter below: null reads back as "", so an unset field and an empty
     * one look identical to callers.
     */
    public String getCustomerid() {
        return customerid == null ? "" : customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getRealnameType() {
        return realnameType == null ? "" : realnameType;
    }

    public void setRealnameType(String realnameType) {
        this.realnameType = realnameType;
    }

    public String getRealNameTypeDesc() {
        return realNameTypeDesc == null ? "" : realNameTypeDesc;
    }

    public void setRealNameTypeDesc(String realNameTypeDesc) {
        this.realNameTypeDesc = realNameTypeDesc;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertType() {
        return certType == null ? "" : certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertTypeDesc() {
        return certTypeDesc == null ? "" : certTypeDesc;
    }

    public void setCertTypeDesc(String certTypeDesc) {
        this.certTypeDesc = certTypeDesc;
    }

    public String getCertNo() {
        return certNo == null ? "" : certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobileNo() {
        return mobileNo == null ? "" : mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getIsPhoto() {
        return isPhoto == null ? "" : isPhoto;
    }

    public void setIsPhoto(String isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl == null ? "" : idPhotoUrl;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public String getSignFlag() {
        return signFlag == null ? "" : signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }
}

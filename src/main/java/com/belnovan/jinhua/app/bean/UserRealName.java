/*
 * Holds a user's real-name verification record as Strings. It covers the certificate number and
 * type with its description, customer id, photo URL and flag, mobile number, name, and real-name
 * type with its description. No getter substitutes a default, so any field reads back null until
 * set.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class UserRealName extends BaseBean {
    private String certNo;
    private String certType;
    private String certTypeDesc;
    private String customerid;
    private String idPhotoUrl;
    private String isPhoto;
    private String mobileNo;
    private String name;
    private String realNameTypeDesc;
    /**
     * Spelled realnameType, while its description field is realNameTypeDesc. The accessors keep
     * each spelling, so their names do not line up as a pair.
     */
    private String realnameType;

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertTypeDesc() {
        return certTypeDesc;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    public String getIsPhoto() {
        return isPhoto;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getRealNameTypeDesc() {
        return realNameTypeDesc;
    }

    public String getRealnameType() {
        return realnameType;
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

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public void setIsPhoto(String isPhoto) {
        this.isPhoto = isPhoto;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealNameTypeDesc(String realNameTypeDesc) {
        this.realNameTypeDesc = realNameTypeDesc;
    }

    public void setRealnameType(String realnameType) {
        this.realnameType = realnameType;
    }
}

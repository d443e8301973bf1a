/*
 * Carries a bizId and verifyToken pair as strings; getters return "" for a null field, and setters
 * store values unchanged, including null.
 */
package com.melvitix.jhsmk.bean;

public class FaceCheckInfo  extends BaseBean {
    private String bizId;
    private String verifyToken;

    public String getBizId() {
        return bizId == null ? "" : bizId;
    }

    public String getVerifyToken() {
        return verifyToken == null ? "" : verifyToken;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}

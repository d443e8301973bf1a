package com.elterix.transit.model;

/**
 * The authorisation string for the Alipay sign-in and its verification id.
 */
public class PayInputResultInfo {

    private String authData;
    private String verifyId;

    public String getAuthData() {
        return authData;
    }

    public String getVerifyId() {
        return verifyId;
    }
}

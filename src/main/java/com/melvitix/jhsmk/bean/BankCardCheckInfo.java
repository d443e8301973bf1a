/*
 * Holds the fields of a bank card verification result as Strings. Each getter returns an empty
 * string for a null field.
 */
package com.melvitix.jhsmk.bean;

public class BankCardCheckInfo extends BaseBean {

    /**
     * 实名认证结果描述
     */
    private String bankVerifyDesc;

    /**
     * 实名认证状态
     */
    private String bankVerifyState;

    /**
     * 交易唯一标记号
     */
    private String bizId;

    /**
     * 实名认证token
     */
    private String verifyToken;


    public String getBankVerifyDesc() {
        // A null field, whether never set or set to null, reads back as ""; every getter in this
        // class follows this rule.
        if (bankVerifyDesc != null) {
            return bankVerifyDesc;
        }
        return "";
    }

    public String getBankVerifyState() {
        if (bankVerifyState != null) {
            return bankVerifyState;
        }
        return "";
    }

    public String getBizId() {
        if (bizId != null) {
            return bizId;
        }

        return "";
    }

    public String getVerifyToken() {
        if (verifyToken != null) {
            return verifyToken;
        }
        return "";
    }

    /**
     * Stores the argument unchanged, null included; only the getters mask null.
     */
    public void setBankVerifyDesc(String bankVerifyDesc) {
        this.bankVerifyDesc = bankVerifyDesc;
    }

    public void setBankVerifyState(String bankVerifyState) {
        this.bankVerifyState = bankVerifyState;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}

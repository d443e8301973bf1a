/*
 * Holds one card record: identity, state, certificate, account, date and fee fields, almost all
 * kept as Strings. String getters replace null with an empty string, while the int wdAccount and
 * the boolean isTrafficCard are returned raw and default to 0 and false. Setters copy arguments in
 * without checks. The class is Serializable through BaseBean and declares no serialVersionUID, so
 * the id is computed from the class shape. Adding, removing or retyping a field therefore changes
 * it, and instances serialized before such a change will not read back.
 */
package com.melvitix.jhsmk.bean;

/**
 * 公共卡信息
 */
public class CardInfoItem extends BaseBean {

    /**
     * The balance is kept as a String, so any arithmetic needs parsing first, and an absent
     * balance reads as "" rather than zero.
     */
    private String balance;
    private String bankCardNo;
    private String bankId;
    private String busType;
    /**
     * Each coded field here has a paired Desc field; the two are set separately, and nothing in
     * the class keeps them in step.
     */
    private String busTypeDesc;
    private String busUseFlag;
    /**
     * Dates are plain Strings, and this class enforces no format on them.
     */
    private String cancelDate;
    private String cancelReason;
    private String cardCertNo;
    private String cardCertType;
    private String cardCertTypeDesc;
    private String cardCustomerName;
    /**
     * cardId and cardNo are distinct fields with their own accessors; setting one does not touch
     * the other.
     */
    private String cardId;
    private String cardNo;
    private String cardState;
    private String cardStateDesc;
    private String cardType;
    private String cardTypeDesc;
    private String cityCode;
    /**
     * The fee is text, like balance, and is not validated when set.
     */
    private String costFee;
    private String customerId;
    private String cycleTime;
    /**
     * This boolean field gets accessors named isTrafficCard() and setTrafficCard(), not
     * getIsTrafficCard; it is false until set.
     */
    private boolean isTrafficCard;
    private String issueDate;
    private String issueOrgId;
    private String lastModifyDate;
    private String medWholeNo;
    private String mobileNo;
    //支付密码错误次数
    private String payPwdErrNum;
    private String pwdType;
    /**
     * startDate, issueDate, cancelDate and lastModifyDate are independent; no ordering between
     * them is checked.
     */
    private String startDate;
    private String subCardId;
    private String subCardNo;
    private String tfcCardNo;
    /**
     * An int with no fallback rule; it reads 0 until set.
     */
    private int wdAccount;

    /**
     * A null field reads as ""; every String getter in this class follows the same rule.
     */
    public String getBalance() {
        if (balance != null) {
            return balance;
        }
        return "";
    }

    public String getBankCardNo() {
        if (bankCardNo != null) {
            return bankCardNo;
        }
        return "";
    }

    public String getBankId() {
        if (bankId != null) {
            return bankId;
        }
        return "";
    }

    public String getBusType() {
        if (busType != null) {
            return busType;
        }
        return "";
    }

    public String getBusTypeDesc() {
        if (busTypeDesc != null) {
            return busTypeDesc;
        }
        return "";
    }

    public String getBusUseFlag() {
        if (busUseFlag != null) {
            return busUseFlag;
        }
        return "";
    }

    public String getCancelDate() {
        if (cancelDate != null) {
            return cancelDate;
        }
        return "";
    }

    public String getCancelReason() {
        if (cancelReason != null) {
            return cancelReason;
        }
        return "";
    }

    /**
     * An unset certificate number reads as "", so one emptiness check covers both missing and
     * blank values.
     */
    public String getCardCertNo() {
        if (cardCertNo != null) {
            return cardCertNo;
        }
        return "";
    }

    public String getCardCertType() {
        if (cardCertType != null) {
            return cardCertType;
        }
        return "";
    }

    public String getCardCertTypeDesc() {
        if (cardCertTypeDesc != null) {
            return cardCertTypeDesc;
        }
        return "";
    }

    public String getCardCustomerName() {
        if (cardCustomerName != null) {
            return cardCustomerName;
        }
        return "";
    }

    public String getCardId() {
        if (cardId != null) {
            return cardId;
        }
        return "";
    }

    /**
     * Card number and sub card number live in separate fields, so setting one leaves the other as
     * it was.
     */
    public String getCardNo() {
        if (cardNo != null) {
            return cardNo;
        }
        return "";
    }

    public String getCardState() {
        if (cardState != null) {
            return cardState;
        }
        return "";
    }

    public String getCardStateDesc() {
        if (cardStateDesc != null) {
            return cardStateDesc;
        }
        return "";
    }

    public String getCardType() {
        if (cardType != null) {
            return cardType;
        }
        return "";
    }

    public String getCardTypeDesc() {
        if (cardTypeDesc != null) {
            return cardTypeDesc;
        }
        return "";
    }

    public String getCityCode() {
        if (cityCode != null) {
            return cityCode;
        }
        return "";
    }

    public String getCostFee() {
        if (costFee != null) {
            return costFee;
        }
        return "";
    }

    public String getCustomerId() {
        if (customerId != null) {
            return customerId;
        }
        return "";
    }

    public String getCycleTime() {
        if (cycleTime != null) {
            return cycleTime;
        }
        return "";
    }

    public String getIssueDate() {
        if (issueDate != null) {
            return issueDate;
        }
        return "";
    }

    public String getIssueOrgId() {
        if (issueOrgId != null) {
            return issueOrgId;
        }
        return "";
    }

    public String getLastModifyDate() {
        if (lastModifyDate != null) {
            return lastModifyDate;
        }
        return "";
    }

    public String getMedWholeNo() {
        if (medWholeNo != null) {
            return medWholeNo;
        }
        return "";
    }

    /**
     * Kept as text, so leading zeros or a plus sign are preserved as given.
     */
    public String getMobileNo() {
        if (mobileNo != null) {
            return mobileNo;
        }
        return "";
    }

    /**
     * The count is a String, so comparing it to a limit requires parsing, and an unset count reads
     * as "" rather than 0.
     */
    public String getPayPwdErrNum() {
        if (payPwdErrNum != null) {
            return payPwdErrNum;
        }
        return "";
    }

    public String getPwdType() {
        if (pwdType != null) {
            return pwdType;
        }
        return "";
    }

    public String getStartDate() {
        if (startDate != null) {
            return startDate;
        }
        return "";
    }

    public String getSubCardId() {
        if (subCardId != null) {
            return subCardId;
        }
        return "";
    }

    public String getSubCardNo() {
        if (subCardNo != null) {
            return subCardNo;
        }
        return "";
    }

    public String getTfcCardNo() {
        if (tfcCardNo != null) {
            return tfcCardNo;
        }
        return "";
    }

    /**
     * Returned raw; 0 means either unset or an explicit zero.
     */
    public int getWdAccount() {
        return wdAccount;
    }

    /**
     * Returns false when never set.
     */
    public boolean isTrafficCard() {
        return isTrafficCard;
    }

    /**
     * Stores the value as given, null included; getBalance masks null on read.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setBusTypeDesc(String busTypeDesc) {
        this.busTypeDesc = busTypeDesc;
    }

    public void setBusUseFlag(String busUseFlag) {
        this.busUseFlag = busUseFlag;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCardCertNo(String cardCertNo) {
        this.cardCertNo = cardCertNo;
    }

    public void setCardCertType(String cardCertType) {
        this.cardCertType = cardCertType;
    }

    public void setCardCertTypeDesc(String cardCertTypeDesc) {
        this.cardCertTypeDesc = cardCertTypeDesc;
    }

    public void setCardCustomerName(String cardCustomerName) {
        this.cardCustomerName = cardCustomerName;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardState(String cardState) {
        this.cardState = cardState;
    }

    public void setCardStateDesc(String cardStateDesc) {
        this.cardStateDesc = cardStateDesc;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCostFee(String costFee) {
        this.costFee = costFee;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueOrgId(String issueOrgId) {
        this.issueOrgId = issueOrgId;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setMedWholeNo(String medWholeNo) {
        this.medWholeNo = medWholeNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Nothing in this class increments or resets the count; it changes only through this setter.
     */
    public void setPayPwdErrNum(String payPwdErrNum) {
        this.payPwdErrNum = payPwdErrNum;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubCardId(String subCardId) {
        this.subCardId = subCardId;
    }

    public void setSubCardNo(String subCardNo) {
        this.subCardNo = subCardNo;
    }

    public void setTfcCardNo(String tfcCardNo) {
        this.tfcCardNo = tfcCardNo;
    }

    /**
     * Writes the isTrafficCard field even though the setter's name drops the "is".
     */
    public void setTrafficCard(boolean trafficCard) {
        isTrafficCard = trafficCard;
    }

    /**
     * Accepts any int without range checks.
     */
    public void setWdAccount(int wdAccount) {
        this.wdAccount = wdAccount;
    }
}

/*
 * Mutable holder for a user's profile: identity, contact, status and login strings, an untyped
 * account list, the transaction-password state and a list of cards. NApplication stores it, and
 * other screens read it from there. SecurityCenterActivity treats an empty IdNo as unverified and
 * a trsPwdState of "0" as no transaction password. SettingActivity replaces it with null on
 * logout.
 */
package com.melvitix.jhsmk.bean;

import java.util.List;

public class UserInfo {

    private String _RejCode;
    private String Status;
    private String CifName;
    private String CifNo;
    private String IdType;
    private String IdNo;
    private String MobilePhone;

    private String UserId;
    private String UserType;

    private String label;
    private String LastLoginTime;
    /**
     * Declared as List<?>, so callers can read its elements only as Object.
     */
    private List<?> AccountList;

    //是否设置交易密码，"0" 为未设置
    private String trsPwdState;
    /**
     * Uses the same CardBean type as CardListBean, so entries from that list can be stored here
     * without conversion.
     */
    private List<CardListBean.CardBean> cardList;

    public String get_RejCode() {
        return _RejCode;
    }

    public void set_RejCode(String _RejCode) {
        this._RejCode = _RejCode;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getCifName() {
        return CifName;
    }

    public void setCifName(String CifName) {
        this.CifName = CifName;
    }

    public String getCifNo() {
        return CifNo;
    }

    public void setCifNo(String CifNo) {
        this.CifNo = CifNo;
    }

    public String getIdType() {
        return IdType;
    }

    public void setIdType(String IdType) {
        this.IdType = IdType;
    }

    /**
     * SecurityCenterActivity checks this with TextUtils.isEmpty, so null or "" hides all three
     * trade-password menu actions.
     */
    public String getIdNo() {
        return IdNo;
    }

    public void setIdNo(String IdNo) {
        this.IdNo = IdNo;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String LastLoginTime) {
        this.LastLoginTime = LastLoginTime;
    }

    public List<?> getAccountList() {
        return AccountList;
    }

    public void setAccountList(List<?> AccountList) {
        this.AccountList = AccountList;
    }

    /**
     * Callers compare this with "0" using equals, so null or any other value counts as a password
     * that has been set.
     */
    public String getTrsPwdState() {
        return trsPwdState;
    }

    public void setTrsPwdState(String trsPwdState) {
        this.trsPwdState = trsPwdState;
    }

    public List<CardListBean.CardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean.CardBean> cardList) {
        this.cardList = cardList;
    }
}

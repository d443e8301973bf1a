/*
 * Holds a user's profile as Strings, including the mobile number, names, invite and recommend
 * codes, sex, real-name status, card flag, avatar URL, id and token. No getter substitutes a
 * default, so every field reads back null until it is set. Yes-or-no facts such as haveCard and
 * isRealName are kept as text. Their accepted values come from whatever fills the bean, not from
 * this class.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class UserBase extends BaseBean {

    private String haveCard;
    private String imageUrl;
    private String inviteCode;
    /**
     * Kept beside isRealNameDesc; the code and its description are set separately, so nothing here
     * keeps them consistent.
     */
    private String isRealName;
    private String isRealNameDesc;
    private String mobileNo;
    private String nickName;
    private String recommendCode;
    /**
     * Same pattern as the real-name pair: sexDesc is an independent field, not derived from sex.
     */
    private String sex;
    private String sexDesc;
    private String userId;
    private String userName;
    /**
     * Duplicates User.userToken; setting one does not update the other.
     */
    private String userToken;

    public String getHaveCard() {
        return haveCard;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getIsRealNameDesc() {
        return isRealNameDesc;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getSex() {
        return sex;
    }

    public String getSexDesc() {
        return sexDesc;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setHaveCard(String haveCard) {
        this.haveCard = haveCard;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public void setIsRealNameDesc(String isRealNameDesc) {
        this.isRealNameDesc = isRealNameDesc;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexDesc(String sexDesc) {
        this.sexDesc = sexDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}

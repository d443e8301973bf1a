/*
 * Holds a user's profile as strings: card-ownership and real-name flags with a description, image
 * URL, invite and recommend codes, mobile number, nickname, sex with a description, id, user name
 * and token. Every getter returns "" for a null field and every setter stores its argument
 * unchanged, so a field cleared with null reads back as empty.
 */
package com.melvitix.jhsmk.bean;

public class UserBase extends BaseBean {
    /**
     * Flags such as haveCard and isRealName are strings; this class never interprets their values.
     */
    private String haveCard;
    private String imageUrl;
    private String inviteCode;
    private String isRealName;
    private String isRealNameDesc;
    private String mobileNo;
    private String nickName;
    private String recommendCode;
    private String sex;
    private String sexDesc;
    private String userId;
    private String userName;
    /**
     * Separate from the userToken field in User; setting one does not change the other.
     */
    private String userToken;

    public String getHaveCard() {
        return haveCard == null ? "" : haveCard;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getInviteCode() {
        return inviteCode == null ? "" : inviteCode;
    }

    /**
     * Returns "" when unset, so a caller comparing it against an expected flag value gets a
     * mismatch rather than a NullPointerException.
     */
    public String getIsRealName() {
        return isRealName == null ? "" : isRealName;
    }

    public String getIsRealNameDesc() {
        return isRealNameDesc == null ? "" : isRealNameDesc;
    }

    public String getMobileNo() {
        return mobileNo == null ? "" : mobileNo;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getRecommendCode() {
        return recommendCode == null ? "" : recommendCode;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSexDesc() {
        return sexDesc == null ? "" : sexDesc;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getUserToken() {
        return userToken == null ? "" : userToken;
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

    /**
     * Accepts null; getUserToken then returns "", so a cleared token and an empty one look the
     * same.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}

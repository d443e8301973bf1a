/*
 * Describes one service entry as plain properties: its platform flags, target URL, icon, badge and
 * display switches. Most String getters map null to an empty string. getIsHomeShow, getIsNeedAuth
 * and getIsNeedLogin return the raw value instead, so an equals test on those must put the literal
 * first. The show and need flags are Strings, not booleans, so their accepted values are set by
 * whatever fills the bean.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class FenleRa extends BaseBean {


    private String androidUniqueFlag;
    /**
     * Boxed, so it stays null until set; sorting entries by it with unboxing throws when an order
     * is missing.
     */
    private Integer appOrder;
    private String appUrl;
    /**
     * Boxed with no default, so getNetIcon returns null until set; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    private Boolean isNetIcon;

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real code of 0.
     * Version keeps its code as a String, so both must be brought to one type before comparing.
     */
    private int appVersionCode;


    private String applicationType;
    private String applicationTypeDesc;
    private String badgeContent;
    private String iconUrl;
    private String name;
    private String iosUniqueFlag;
    private String isBadgeShow;
    private String isElderShow;
    private String isHomeShow;
    private String isNeedAuth;
    private String isNeedLogin;
    private String status;

    public String getAndroidUniqueFlag() {
        return (androidUniqueFlag == null) ? "" : androidUniqueFlag;
    }

    public Integer getAppOrder() {
        return appOrder;
    }

    public String getAppUrl() {
        return appUrl == null ? "" : appUrl;
    }



    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getApplicationType() {
        return applicationType == null ? "" : applicationType;
    }

    public String getApplicationTypeDesc() {
        return applicationTypeDesc == null ? "" : applicationTypeDesc;
    }

    public String getBadgeContent() {
        return badgeContent == null ? "" : badgeContent;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getIosUniqueFlag() {
        return iosUniqueFlag == null ? "" : iosUniqueFlag;
    }

    public String getIsBadgeShow() {
        return isBadgeShow == null ? "" : isBadgeShow;
    }

    public String getIsElderShow() {
        return isElderShow == null ? "" : isElderShow;
    }

    public String getIsHomeShow() {
        return isHomeShow;
    }

    public String getIsNeedAuth() {
        return isNeedAuth;
    }

    public String getIsNeedLogin() {
        return isNeedLogin;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Named after the field without its is prefix, like setNetIcon, so the pair forms a property
     * named netIcon for JavaBeans introspection.
     */
    public Boolean getNetIcon() {
        return isNetIcon;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setAndroidUniqueFlag(String androidUniqueFlag) {
        this.androidUniqueFlag = androidUniqueFlag;
    }

    public void setAppOrder(Integer appOrder) {
        this.appOrder = appOrder;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setApplicationTypeDesc(String applicationTypeDesc) {
        this.applicationTypeDesc = applicationTypeDesc;
    }

    public void setBadgeContent(String badgeContent) {
        this.badgeContent = badgeContent;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIosUniqueFlag(String iosUniqueFlag) {
        this.iosUniqueFlag = iosUniqueFlag;
    }

    public void setIsBadgeShow(String isBadgeShow) {
        this.isBadgeShow = isBadgeShow;
    }

    public void setIsElderShow(String isElderShow) {
        this.isElderShow = isElderShow;
    }

    public void setIsHomeShow(String isHomeShow) {
        this.isHomeShow = isHomeShow;
    }

    public void setIsNeedAuth(String isNeedAuth) {
        this.isNeedAuth = isNeedAuth;
    }

    public void setIsNeedLogin(String isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetIcon(Boolean netIcon) {
        isNetIcon = netIcon;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

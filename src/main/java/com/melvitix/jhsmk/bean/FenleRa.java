/*
 * Describes one entry of a configurable function list: per-platform identifiers, URL, icon, type,
 * ordering, version code, badge, visibility and login or auth flags, plus two booleans for showing
 * add and delete marks. Most String getters map null to "", but getIsHomeShow, getIsNeedAuth and
 * getIsNeedLogin return the stored value, so they can yield null. The boxed appOrder and isNetIcon
 * can also be null, while appVersionCode, showAdd and showDel default to 0 and false. No getter or
 * setter validates or converts anything.
 */
package com.melvitix.jhsmk.bean;

public class FenleRa extends BaseBean {
    private String androidUniqueFlag;
    /**
     * Boxed, so an unset order is null; unboxing it into an int, for example in a comparator,
     * throws NullPointerException.
     */
    private Integer appOrder;
    private String appUrl;
    /**
     * Primitive, so an unset version code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int appVersionCode;
    private String applicationType;
    private String applicationTypeDesc;
    private String badgeContent;
    private String iconUrl;
    private String id;
    private String iosUniqueFlag;
    /**
     * The is* flags are held as strings, not booleans; the class never interprets their values, so
     * callers must compare the text themselves.
     */
    private String isBadgeShow;
    private String isElderShow;
    private String isHomeShow;
    private String isNeedAuth;
    private String isNeedLogin;
    private String name;
    /**
     * Boxed Boolean, read through getNetIcon and written through setNetIcon; an unset value is
     * null, not false.
     */
    private Boolean isNetIcon;
    private String status;
    //是否显示加号
    private boolean showAdd;
    //是否显示删除号
    private boolean showDel;

    public String getAndroidUniqueFlag() {
        return androidUniqueFlag == null ? "" : androidUniqueFlag;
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

    public String getId() {
        return id == null ? "" : id;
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

    /**
     * Unlike most getters here, returns the field directly, so an unset value comes back as null;
     * the next two getters behave the same way.
     */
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

    public Boolean getNetIcon() {
        return isNetIcon;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public boolean isShowDel() {
        return showDel;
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

    public void setId(String id) {
        this.id = id;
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

    /**
     * Assigns isNetIcon directly; the parameter name differs from the field, so no this. prefix is
     * needed.
     */
    public void setNetIcon(Boolean netIcon) {
        isNetIcon = netIcon;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

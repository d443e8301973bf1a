/*
 * Holds one home-page activity entry: name, content, images, browser URL, per-platform widget
 * keys, order and a redirect flag, with no logic beyond accessors. It follows the shape of Banner
 * and adds widget keys, a background image and an order number. getContent, getCreateTime,
 * getImgUrl and getName turn null into an empty string. The rest return raw values, so the flags,
 * keys, bgImgUrl and browserUrl may be null. Its parent BaseBean is imported from a package other
 * than the app's base class, so whether it is Serializable depends on that type.
 */
package com.belnovan.jinhua.app.bean;

import com.melvitix.jhsmk.bean.BaseBean;

public class HomeActivity extends BaseBean {


    private String androidUniqueFlag;
    private String androidWidgetKey;

    /**
     * The explicit null matches the field default; getBgImgUrl returns null until set.
     */
    private String bgImgUrl = null;
    private String browserUrl;
    private String content;
    private String createTime;
    private String imgUrl;
    /**
     * Capitalized field name; setIosUniqueFlag assigns it without this because its parameter
     * differs in case.
     */
    private String IosUniqueFlag;
    private String iosWidgetKey;
    private String name;
    private Integer orderNo;

    /**
     * Starts true, as in Banner, and stays true unless setRedirectToNative changes it.
     */
    private Boolean isRedirectToNative = true;


    public String getAndroidUniqueFlag() {
        return androidUniqueFlag;
    }

    public String getAndroidWidgetKey() {
        return androidWidgetKey;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getBrowserUrl() {
        return browserUrl;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public String getIosUniqueFlag() {
        return IosUniqueFlag;
    }

    public String getIosWidgetKey() {
        return iosWidgetKey;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public Boolean getRedirectToNative() {
        return isRedirectToNative;
    }

    public void setAndroidUniqueFlag(String androidUniqueFlag) {
        this.androidUniqueFlag = androidUniqueFlag;
    }

    public void setAndroidWidgetKey(String androidWidgetKey) {
        this.androidWidgetKey = androidWidgetKey;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setBrowserUrl(String browserUrl) {
        this.browserUrl = browserUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIosUniqueFlag(String iosUniqueFlag) {
        IosUniqueFlag = iosUniqueFlag;
    }

    public void setIosWidgetKey(String iosWidgetKey) {
        this.iosWidgetKey = iosWidgetKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public void setRedirectToNative(Boolean redirectToNative) {
        isRedirectToNative = redirectToNative;
    }
}

/*
 * Holds one banner entry as plain properties, with no logic beyond its accessors. Only getContent
 * and getCreateTime turn a null field into an empty string. The other getters pass null through,
 * so callers must null-check browserUrl, imgUrl, name and both platform flags. The redirect flag
 * starts as true and keeps that value unless its setter is called.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class Banner extends BaseBean{

    private String androidUniqueFlag;
    private String browserUrl;
    private String content;
    private String createTime;
    private String imgUrl;
    /**
     * Capitalized unlike its sibling fields; the setter parameter differs in case, so the
     * assignment needs no this.
     */
    private String IosUniqueFlag;
    private String name;
    // 是否内跳
    private Boolean isRedirectToNative = true;


    public String getAndroidUniqueFlag() {
        return androidUniqueFlag;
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
        return imgUrl;
    }

    public String getIosUniqueFlag() {
        return IosUniqueFlag;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed Boolean, which is null only after setRedirectToNative(null); unboxing it
     * to boolean would then throw.
     */
    public Boolean getRedirectToNative() {
        return isRedirectToNative;
    }

    public void setAndroidUniqueFlag(String androidUniqueFlag) {
        this.androidUniqueFlag = androidUniqueFlag;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRedirectToNative(Boolean redirectToNative) {
        isRedirectToNative = redirectToNative;
    }
}

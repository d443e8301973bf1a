/*
 * Describes one group of service entries: its type name, description, colors, icon, platform flags
 * and position. Every String getter maps null to an empty string, so any of them can be shown
 * without a null check; only getOrderNo can return null. ServiceFuncsByGroup pairs one of these
 * with the FenleRa entries in the group.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class FenleRaGroup extends BaseBean {

    private String androidUniqueFlag;
    /**
     * Kept as text, and the getter returns empty text when unset, so parse a color only from a
     * non-empty value.
     */
    private String backgroundColor;
    private String content;
    private String contentColor;
    private String iconUrl;
    private String iosUniqueFlag;
    private String nameColor;
    /**
     * Boxed with no default, so groups that never had it set hold null; unboxing it in a
     * comparator would throw.
     */
    private Integer orderNo;
    private String typeName;

    public String getAndroidUniqueFlag() {
        return androidUniqueFlag == null ? "" : androidUniqueFlag;
    }

    public String getBackgroundColor() {
        return backgroundColor == null ? "" : backgroundColor;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getContentColor() {
        return contentColor == null ? "" : contentColor;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getIosUniqueFlag() {
        return iosUniqueFlag == null ? "" : iosUniqueFlag;
    }

    public String getNameColor() {
        return nameColor == null ? "" : nameColor;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setAndroidUniqueFlag(String androidUniqueFlag) {
        this.androidUniqueFlag = androidUniqueFlag;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIosUniqueFlag(String iosUniqueFlag) {
        this.iosUniqueFlag = iosUniqueFlag;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

/*
 * Holds display data for one group: platform-specific identifiers, colors, content, icon, type
 * name and an order number. String getters return "" for null, and setters store values unchanged.
 * ServiceFuncsByGroup keeps one of these beside that group's list of FenleRa entries.
 */
package com.melvitix.jhsmk.bean;

/**
 * 服务大类
 */
public class FenleRaGroup extends BaseBean {
    private String androidUniqueFlag;
    /**
     * Colors are kept as raw strings; nothing here parses them or checks their format.
     */
    private String backgroundColor;
    private String content;
    private String contentColor;
    private String iconUrl;
    private String iosUniqueFlag;
    private String nameColor;
    /**
     * Boxed, so getOrderNo returns null when unset instead of 0; any sorting that unboxes it has
     * to handle that case.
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

/*
 * Holds one banner record: text, link, image, flag and status fields as Strings, plus an int order
 * number. Every String getter turns null into an empty string, so callers never receive null from
 * them, while setters store whatever they get. The int order number has no such rule and reads 0
 * until set. The class has no logic beyond these accessors.
 */
package com.melvitix.jhsmk.bean;

public class Banner extends BaseBean {

    /**
     * Android唯一标志
     */
    private String androidUniqueFlag;

    /**
     * 浏览器地址
     */
    private String browserUrl;

    /**
     * 内容
     */
    private String content;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 文件ID
     */
    private String fileId;

    /**
     * Banner id
     */
    private String id;

    /**
     * 图片Url
     */
    private String imgUrl;

    /**
     * IOS唯一标志
     */
    private String iosUniqueFlag;

    /**
     * 是否重定向到原生页面
     */
    private String isRedirectToNative;

    /**
     * 是否重定向到原生页面描述
     */
    private String isRedirectToNativeDesc;

    /**
     * 是否显示链接
     */
    private String isSelectLink;

    /**
     * 是否显示链接描述
     */
    private String isSelectLinkDesc;

    /**
     * Banner 名称
     */
    private String name;

    /**
     * 排序号
     */
    private int orderNo;

    /**
     * 状态
     */
    private String status;

    /**
     * 状态描述
     */
    private String statusDesc;

    /**
     * 类型
     */
    private String type;

    /**
     * 类型描述
     */
    private String typeDesc;

    /**
     * Returns "" when the field is null, so an unset value and one set to null look the same;
     * every String getter below uses this pattern.
     */
    public String getAndroidUniqueFlag() {
        if (androidUniqueFlag != null) {
            return androidUniqueFlag;
        }
        return "";
    }

    public String getBrowserUrl() {
        if (browserUrl != null) {
            return browserUrl;
        }
        return "";
    }

    public String getContent() {
        if (content != null) {
            return content;
        }
        return "";
    }

    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }
        return "";
    }

    public String getFileId() {
        if (fileId != null) {
            return fileId;
        }
        return "";
    }

    /**
     * The id is a String, so "" here means no id, not a numeric zero.
     */
    public String getId() {
        if (id != null) {
            return id;
        }
        return "";
    }

    /**
     * An unset image URL comes back as "", so a caller that checks for null will never see one.
     */
    public String getImgUrl() {
        if (imgUrl != null) {
            return imgUrl;
        }
        return "";
    }

    public String getIosUniqueFlag() {
        if (iosUniqueFlag != null) {
            return iosUniqueFlag;
        }
        return "";
    }

    /**
     * The flag is stored as text rather than a boolean, so an absent flag reads as "" rather than
     * false.
     */
    public String getIsRedirectToNative() {
        if (isRedirectToNative != null) {
            return isRedirectToNative;
        }
        return "";
    }

    public String getIsRedirectToNativeDesc() {
        if (isRedirectToNativeDesc != null) {
            return isRedirectToNativeDesc;
        }
        return "";
    }

    /**
     * Like the redirect flag, this is a text value, and an absent one reads as "".
     */
    public String getIsSelectLink() {
        if (isSelectLink != null) {
            return isSelectLink;
        }
        return "";
    }

    public String getIsSelectLinkDesc() {
        if (isSelectLinkDesc != null) {
            return isSelectLinkDesc;
        }
        return "";
    }

    public String getName() {
        if (name != null) {
            return name;
        }
        return "";
    }

    /**
     * Returns the raw int with no fallback; an unset order number is 0 and can't be told apart
     * from an explicit 0.
     */
    public int getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        if (status != null) {
            return status;
        }
        return "";
    }

    public String getStatusDesc() {
        if (statusDesc != null) {
            return statusDesc;
        }
        return "";
    }

    /**
     * Type and typeDesc are separate fields; setting one leaves the other unchanged.
     */
    public String getType() {
        if (type != null) {
            return type;
        }
        return "";
    }

    public String getTypeDesc() {
        if (typeDesc != null) {
            return typeDesc;
        }
        return "";
    }

    /**
     * Stores the argument unchanged, null included, and getAndroidUniqueFlag then reports a null
     * as "".
     */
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

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIosUniqueFlag(String iosUniqueFlag) {
        this.iosUniqueFlag = iosUniqueFlag;
    }

    public void setIsRedirectToNative(String isRedirectToNative) {
        this.isRedirectToNative = isRedirectToNative;
    }

    public void setIsRedirectToNativeDesc(String isRedirectToNativeDesc) {
        this.isRedirectToNativeDesc = isRedirectToNativeDesc;
    }

    public void setIsSelectLink(String isSelectLink) {
        this.isSelectLink = isSelectLink;
    }

    public void setIsSelectLinkDesc(String isSelectLinkDesc) {
        this.isSelectLinkDesc = isSelectLinkDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts any int, negative ones included; nothing in this class sorts banners by it.
     */
    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Status and its description are set independently; nothing in the class keeps them
     * consistent.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}

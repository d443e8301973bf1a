/*
 * Describes an available app release: download URL, file name, size, signature, version code and
 * name, change log and a force-update flag. Only getApkSignature turns null into an empty string;
 * the other String getters may return null. forceUpdate is text rather than a boolean, so which
 * values mean a forced update is set by whatever fills the bean.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class Version extends BaseBean {
    private String apkSignature;
    /**
     * Primitive int, so an unset size reads as 0, and values beyond Integer.MAX_VALUE cannot be
     * held.
     */
    private int apkSize;
    private String downloadUrl;
    private String fileName;
    private String forceUpdate; //是否强制更新
    /**
     * A String here, while FenleRa.appVersionCode is an int; parse before comparing, since as
     * text "9" sorts after "10".
     */
    private String versionCode;
    private String versionLog;
    private String versionName;

    public String getApkSignature() {
        return (apkSignature == null) ? "" : apkSignature;
    }

    public int getApkSize() {
        return apkSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApkSignature(String apkSignature) {
        this.apkSignature = apkSignature;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

/*
 * Carries the details of an available app update: download URL and file name, a force-update flag,
 * version code, name and log, a signature and a size. The class only stores values, with no
 * parsing or comparison, so versionCode and forceUpdate stay strings that the caller must
 * interpret. Only getApkSignature maps null to an empty string; the other string getters return
 * null when the field was never set.
 */
package com.melvitix.jhsmk.bean;

/**
 * 功能描述：新版本信息
 *
 */

public class Version extends BaseBean {
    private String downloadUrl;
    private String forceUpdate;
    private String versionCode;
    private String versionLog;
    private String versionName;
    private String apkSignature;
    private String fileName;
    /**
     * A primitive int, so it reads 0 when no size was supplied.
     */
    private int apkSize;

    public String getApkSignature() {
        return apkSignature == null ? "" : apkSignature;
    }

    public void setApkSignature(String apkSignature) {
        this.apkSignature = apkSignature;
    }

    public int getApkSize() {
        return apkSize;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

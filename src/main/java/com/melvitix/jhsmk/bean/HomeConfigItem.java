/*
 * Holds a home background URL and a gray-page flag; the URL getter maps null to "", and the flag
 * stays false until setGrayPage is called.
 */
package com.melvitix.jhsmk.bean;

public class HomeConfigItem extends BaseBean {
    private String homeBackgroundUrl;
    private boolean isGrayPage;

    public String getHomeBackgroundUrl() {
        return homeBackgroundUrl == null ? "" : homeBackgroundUrl;
    }

    public boolean isGrayPage() {
        return isGrayPage;
    }

    public void setGrayPage(boolean grayPage) {
        isGrayPage = grayPage;
    }

    public void setHomeBackgroundUrl(String homeBackgroundUrl) {
        this.homeBackgroundUrl = homeBackgroundUrl;
    }
}

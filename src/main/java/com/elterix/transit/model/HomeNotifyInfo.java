package com.elterix.transit.model;

/**
 * A notice of the home page: its text and link.
 */
public class HomeNotifyInfo {

    private String noticeCopywriting;
    private String url;

    public String getNoticeCopywriting() {
        return noticeCopywriting;
    }

    public String getUrl() {
        return url;
    }
}

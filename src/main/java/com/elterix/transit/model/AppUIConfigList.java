package com.elterix.transit.model;

/**
 * The UI settings of one card sub-type.
 */
public class AppUIConfigList {

    private String cardSubType;
    private AppUIConfigInfo appInfo;

    public String getCardSubType() {
        return cardSubType;
    }

    public AppUIConfigInfo getAppInfo() {
        return appInfo;
    }
}

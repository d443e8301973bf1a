/*
 * Read-only record of one service point, with four string fields and no setters.
 * ServiceNetworkData groups these by region.
 */
package com.elterix.transit.model;

/**
 * A service point: name, address, phone and opening hours.
 */
public class ServiceNetworkInfo {

    private String networkName;
    private String detailAddress;
    private String networkPhone;
    private String workTime;

    public String getNetworkName() {
        return networkName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getNetworkPhone() {
        return networkPhone;
    }

    public String getWorkTime() {
        return workTime;
    }
}

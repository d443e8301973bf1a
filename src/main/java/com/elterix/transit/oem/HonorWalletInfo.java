package com.elterix.transit.oem;

/**
 * What Honor's wallet tells of itself: the phone model and whether it is Honor's own wallet.
 */
public class HonorWalletInfo {

    private String deviceModel;
    private boolean isHonor;

    public String getDeviceModel() {
        return deviceModel;
    }

    public boolean isHonor() {
        return isHonor;
    }
}

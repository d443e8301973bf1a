package com.elterix.transit.oem;

/**
 * The phone makers whose wallets the SDK serves, by their Build.MANUFACTURER names.
 */
public enum Oem {
    HONOR, HUAWEI, ONEPLUS, OPPO, SAMSUNG, VIVO, XiaoMi
}

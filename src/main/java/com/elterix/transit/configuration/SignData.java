package com.elterix.transit.configuration;

/**
 * Signs the data at once.
 */
public abstract class SignData implements ISignDataInterface {

    public abstract String signData(String data);
}

package com.elterix.transit.configuration;

import java.util.concurrent.Future;

/**
 * Signs the data in the background.
 */
public abstract class SignDataAsync implements ISignDataInterface {

    public abstract Future<String> signData(String data);
}

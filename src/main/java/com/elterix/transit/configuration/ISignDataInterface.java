package com.elterix.transit.configuration;

/**
 * A signer the host app hands to the SDK (SignData or SignDataAsync).
 */
public interface ISignDataInterface {
}

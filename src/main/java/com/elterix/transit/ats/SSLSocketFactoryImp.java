/*
 * Builds a TLS context once, in the constructor, and exposes it together with the trust manager it
 * uses, so an HTTP client can be set up with both.
 */
package com.elterix.transit.ats;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of the backend client: a TLS context that trusts the system's certificate authorities. The key
 * store is the client's own (empty) store, kept for the caller.
 */
public class SSLSocketFactoryImp {

    private final KeyStore keyStore;
    private final SSLContext sslContext;
    private final X509TrustManager trustManager;

    public SSLSocketFactoryImp(KeyStore keyStore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        this.keyStore = keyStore;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        // If more than one X509 manager is returned, the last one wins, because the loop keeps
        // overwriting the variable.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) manager;
            }
        }
        if (x509TrustManager == null) {
            // Failing here stops construction, so a built instance always has a non-null trust
            // manager and context.
            throw new KeyStoreException("no X509TrustManager");
        }
        trustManager = x509TrustManager;
        sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered. A null random source lets the
        // provider choose its default.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public SSLContext getSSLContext() {
        return sslContext;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}

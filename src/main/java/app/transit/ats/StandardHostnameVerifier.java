/*
 * Checks hostnames by deferring to the platform default verifier of HttpsURLConnection. A name is
 * accepted exactly when that default accepts it for the session.
 */
package app.transit.ats;

import com.elterix.transit.ats.TransitHttpClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class StandardHostnameVerifier implements HostnameVerifier {
    public static final StandardHostnameVerifier INSTANCE = new StandardHostnameVerifier();

    @Override
    public final boolean verify(String name, SSLSession session) {
        String contentType = TransitHttpClient.JSON;
        // The default verifier is fetched on every call, so a later setDefaultHostnameVerifier
        // change takes effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session);
    }
}

package com.melvitix.jhsmk.ui.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Passwords go out RSA-encrypted (PKCS#1 v1.5) with the server's public key, in base64.
 */
public class RSAUtils {

    /** The public key from its base64 X.509 form; null if it does not parse. */
    public static RSAPublicKey getPublicKey(String base64) {
        try {
            byte[] der = Base64.decode(base64, Base64.DEFAULT);
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            return null;
        }
    }

    public static RSAPublicKey loadPublicKey(String base64) {
        return getPublicKey(base64);
    }

    public static String encrypt(RSAPublicKey key, String text) {
        if (key == null || text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}

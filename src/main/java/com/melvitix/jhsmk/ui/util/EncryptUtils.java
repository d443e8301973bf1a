/*
 * Turns a string into the lower-case hex SHA-256 digest of its UTF-8 bytes; digest and sign just
 * call hash.
 */
package com.melvitix.jhsmk.ui.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The "Sign" field of the requests: SHA-256 of the plain values joined, in lower-case hex.
 */
public class EncryptUtils {

    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A null input is hashed as the empty string instead of failing.
            byte[] digest = md.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
                // exactly two hex digits, e.g. -1 gives ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String digest(String text) {
        return hash(text);
    }

    public static String sign(String text) {
        return hash(text);
    }
}

/*
 * Base64 of the text's UTF-8 bytes as one unwrapped line; decode reverses encode exactly.
 */
package com.melvitix.core.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Reversible encoding of a value kept in the preferences (the remembered user name).
 */
public class TextCodec {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * Null, empty and invalid base64 input all decode to "", so a caller can't tell a stored empty
     * value from a bad one.
     */
    public static String decode(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}

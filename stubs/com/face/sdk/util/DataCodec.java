// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its codec for stored settings
// (Base64) and file digests (MD5, lower-case hex).
package com.face.sdk.util;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DataCodec {
    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    public static byte[] decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

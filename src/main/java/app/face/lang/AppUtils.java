package app.face.lang;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.security.MessageDigest;

/**
 * File, encoding and digest helpers of the face-verification code.
 */
public class AppUtils {

    /**
     * The local model file: the quality model named by its md5 when one is given, else the face model (the high
     * variant when asked for); null when it is not on the device.
     */
    public static File getModelFile(Context context, String md5, boolean high) {
        if (context == null) {
            return null;
        }
        String name = md5 != null ? md5 + ".dat" : high ? "toyger.face.high.dat" : "toyger.face.dat";
        File file = new File(context.getFilesDir(), name);
        return file.exists() ? file : null;
    }

    public static File getDefaultModelFile(Context context) {
        return getModelFile(context, null, false);
    }

    // e.g. ("abc", "verifyvideo", "mp4") gives "abc_verifyvideo.mp4"
    public static String buildFileName(String prefix, String name, String ext) {
        return prefix + "_" + name + "." + ext;
    }

    public static byte[] decodeBase64(String data) {
        return data == null ? null : Base64.decode(data, Base64.NO_WRAP);
    }

    public static String encodeToString(String data) {
        return data == null ? null : Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }

    public static boolean isAbsoluteUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    // The behaviour log as it goes on the wire: Base64 of its UTF-8 text.
    public static String protect(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    public static String digestOf(String text) {
        return text == null ? "" : digestOf(text.getBytes());
    }

    // Upper-case hex of the SHA-256 digest; "" on failure.
    public static String digestOf(byte[] data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

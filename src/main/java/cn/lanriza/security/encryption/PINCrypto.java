/*
 * Encrypts a PIN together with a card number under a hex public key in native code, and returns
 * the two native outputs as Base64 text joined by '_'.
 */
package cn.lanriza.security.encryption;

import android.util.Base64;

import cn.lanriza.foundation.util.SdkUtils;

import java.util.Map;

public class PINCrypto {

    static {
        System.loadLibrary("union-jni");
    }

    private static native Map<String, byte[]> encryptPinForEER2(byte[] cardNo, byte[] pin, byte[] publicKey);

    /**
     * The pin argument is Base64 and is decoded before the native call; cardNo must be non-null.
     * Returns "" if the pin or key is null or empty, or if the native map lacks "rc" or "pin".
     */
    public static String encryptPinForEER2(String cardNo, String pin, String publicKey) {

        if (pin == null || "".equals(pin)) {
            return "";
        }

        if (publicKey == null || "".equals(publicKey)) {
            return "";
        }

        Map<String, byte[]> collect = encryptPinForEER2(cardNo.getBytes(), Base64.decode(pin, Base64.DEFAULT), SdkUtils.hexToBytes(publicKey));
        byte[] rc = collect.get("rc");
        byte[] pinData = collect.get("pin");
        if (rc == null || pinData == null) {
            return "";
        }
        // Base64.DEFAULT wraps lines, so newlines are removed to keep each part on one line; the
        // result is rc first, then the PIN data.
        return Base64.encodeToString(rc, Base64.DEFAULT).replace("\n", "") + "_" + Base64.encodeToString(pinData, Base64.DEFAULT).replace("\n", "");

    }

}

/*
 * Holds an SM2 envelope's key and data and serializes them as hex key, '_', hex data; parse splits
 * at the first '_'. The native generateSmc builds an envelope, and getPlaintext recovers the
 * plaintext with a private key.
 */
package cn.lanriza.security.encryption;

import cn.lanriza.foundation.util.SdkUtils;

public class SM2DigitalEnvelope {

    static {
        System.loadLibrary("union-jni");
    }

    private byte[] data;

    private byte[] key;

    public static SM2DigitalEnvelope parse(String str) {
        SM2DigitalEnvelope sm2DigitalEnvelope = new SM2DigitalEnvelope();
        // With no '_', indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        sm2DigitalEnvelope.setKey(SdkUtils.hexToBytes(str.substring(0, str.indexOf("_"))));
        sm2DigitalEnvelope.setData(SdkUtils.hexToBytes(str.substring(str.indexOf("_") + 1)));
        return sm2DigitalEnvelope;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getKey() {
        return key;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(SdkUtils.bytesToHex(key));
        str.append("_");
        str.append(SdkUtils.bytesToHex(data));
        return str.toString();
    }

    public static native SM2DigitalEnvelope generateSmc(byte[] mask, byte[] pk, byte[] publicKey);

    public native byte[] getPlaintext(byte[] sk);

}

/*
 * Holds an RSA envelope's key and data and serializes them as hex key, '_', hex data; parse reads
 * back what toString writes. The native generateEnc creates an envelope, and getPlaintext opens it
 * with a private key, or with a master key plus private key.
 */
package cn.lanriza.security.encryption;

import android.content.Context;

import cn.lanriza.foundation.util.SdkUtils;

public class RSADigitalEnvelope {

    static {
        System.loadLibrary("union-jni");
    }

    private byte[] data;

    private byte[] key;

    /**
     * Requires at least one '_', or split[1] throws ArrayIndexOutOfBoundsException; any text after
     * a second '_' is ignored.
     */
    public static RSADigitalEnvelope parse(String str) {
        RSADigitalEnvelope rsaDigitalEnvelope = new RSADigitalEnvelope();
        String[] split = str.split("_");
        rsaDigitalEnvelope.setKey(SdkUtils.hexToBytes(split[0]));
        rsaDigitalEnvelope.setData(SdkUtils.hexToBytes(split[1]));
        return rsaDigitalEnvelope;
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

    public static native RSADigitalEnvelope generateEnc(byte[] mask, byte[] pk);

    public native byte[] getPlaintext(byte[] sk);

    public native byte[] getPlaintextByMk(Context context, String masterKey, byte[] sk);

}

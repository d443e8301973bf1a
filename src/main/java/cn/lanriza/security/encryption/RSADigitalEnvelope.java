package cn.lanriza.security.encryption;

import android.content.Context;

import app.deviceid.DeviceIdHelper;

public class RSADigitalEnvelope {

    static {
        System.loadLibrary("union-jni");
    }

    private byte[] data;

    private byte[] key;

    public static RSADigitalEnvelope parse(String str) {
        RSADigitalEnvelope rsaDigitalEnvelope = new RSADigitalEnvelope();
        String[] split = str.split("_");
        rsaDigitalEnvelope.setKey(DeviceIdHelper.hexToBytes(split[0]));
        rsaDigitalEnvelope.setData(DeviceIdHelper.hexToBytes(split[1]));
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
        str.append(DeviceIdHelper.bytesToHex(key));
        str.append("_");
        str.append(DeviceIdHelper.bytesToHex(data));
        return str.toString();
    }

    public static native RSADigitalEnvelope generateEnc(byte[] mask, byte[] pk);

    public native byte[] getPlaintext(byte[] sk);

    public native byte[] getPlaintextByMk(Context context, String masterKey, byte[] sk);

}

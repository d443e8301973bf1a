/*
 * Exposes a native MD5 digest and a variant that puts a fixed byte header in front of the digest
 * for signing.
 */
package cn.lanriza.security.encryption;

import cn.lanriza.foundation.util.SdkUtils;

public class MD5Crypto {

    static {
        System.loadLibrary("union-jni");
    }

    private static String MD5_DIGEST_OID = "3020300C06082A864886F70d020505000410";

    public static native byte[] md5(byte[] data);

    /**
     * Returns the hex-decoded header followed by the digest, with the header first.
     */
    public static byte[] md5ForSign(byte[] plaintext) {
        byte[] digest = md5(plaintext);
        byte[] oid = SdkUtils.hexToBytes(MD5_DIGEST_OID);
        byte[] result = new byte[digest.length + oid.length];
        System.arraycopy(oid, 0, result, 0, oid.length);
        System.arraycopy(digest, 0, result, oid.length, digest.length);
        return result;
    }

}

/*
 * Java front for native RSA key generation, encryption, decryption, signing and verification. sign
 * and verify pass bytes straight to the native digest-based calls, while signWithMd5 and
 * verifyWithMd5 first hash with MD5Crypto.md5. License verification and DigitalEnvelope key
 * wrapping go through this class.
 */
package cn.lanriza.security.encryption;

import android.content.Context;

import cn.lanriza.keypair.RSAKeyPair;

public class RSACrypto {

    static {
        System.loadLibrary("union-jni");
    }

    public static native RSAKeyPair generate(int keyLen, int exponent);

    public static native RSAKeyPair generateWithMk(Context context, String masterKey, int keyLen);

    public static native byte[] pkToDerPk(byte[] pk, int keyLen);

    public static native byte[] encrypt(byte[] plaintext, byte[] publicKey);

    public static native byte[] decrypt(byte[] data, byte[] privateKey);

    public static native byte[] doSign(byte[] digest, byte[] sk);

    public static native boolean doVerify(byte[] digest, byte[] sign, byte[] pk);

    public static native byte[] decryptByPublicKey(byte[] data, byte[] publicKey);

    /**
     * No hashing here; the bytes reach doSign unchanged, so the caller supplies what is to be
     * signed as the digest.
     */
    public static byte[] sign(byte[] plaintext, byte[] sk) {
        return doSign(plaintext, sk);
    }

    public static byte[] signWithMd5(byte[] plaintext, byte[] sk) {
        byte[] digest = MD5Crypto.md5(plaintext);
        return doSign(digest, sk);
    }

    public static boolean verify(byte[] plaintext, byte[] sign, byte[] pk) {
        return doVerify(plaintext, sign, pk);
    }

    /**
     * Pairs with signWithMd5; both sides must apply the same MD5 step for verification to succeed.
     */
    public static boolean verifyWithMd5(byte[] plaintext, byte[] sign, byte[] pk) {
        byte[] digest = MD5Crypto.md5(plaintext);
        return doVerify(digest, sign, pk);
    }

}

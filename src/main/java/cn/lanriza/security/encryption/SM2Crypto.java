/*
 * Wraps native SM2 key generation, encryption, decryption, signing and verification. Public keys
 * are passed as x followed by y and split in half. The userId overloads of sign and verify first
 * compute an SM3-based value with SM3Crypto.sm3e, while the short overloads pass the bytes
 * directly.
 */
package cn.lanriza.security.encryption;

import cn.lanriza.keypair.SM2KeyPair;

import java.util.Arrays;

public class SM2Crypto {

    static {
        System.loadLibrary("union-jni");
    }

    public static native SM2KeyPair generate();

    public static native byte[] encrypt(byte[] plaintext, byte[] pkx, byte[] pky);

    public static native byte[] decrypt(byte[] data, byte[] sk);

    public static native byte[] doSign(byte[] digest, byte[] sk);

    public static native boolean doVerify(byte[] digest, byte[] sign, byte[] pk);

    /**
     * 将加密数据 CipherText(C1C3C2) 转换为 CipherText(C1C2C3)
     *
     * @param cipherText CipherText in C1C3C2
     * @return CipherText in C1C2C3
     */
    public static byte[] C1C3C2ToC1C2C3(byte[] cipherText) {
        int len = cipherText.length;
        byte[] output = new byte[len];

        // Assumes a 64-byte C1 and a 32-byte C3. C1 [0,64) stays in place, C2 from offset 96 moves
        // to 64, and C3 [64,96) moves to the last 32 bytes. A 100-byte input has a 4-byte C2, and
        // input shorter than 96 bytes throws.
        System.arraycopy(cipherText, 0, output, 0, 64);
        System.arraycopy(cipherText, 64 * 3/2, output, 64, len - 64 * 3/2);
        System.arraycopy(cipherText, 64, output, len - 32, 32);

        return output;
    }

    public static byte[] encrypt(byte[] plaintext, byte[] publicKey) {
        // A 64-byte key gives 32-byte x and y halves; with an odd length, y gets the extra byte.
        byte[] pkx = Arrays.copyOfRange(publicKey, 0, publicKey.length / 2);
        byte[] pky = Arrays.copyOfRange(publicKey, publicKey.length / 2, publicKey.length);
        return encrypt(plaintext, pkx, pky);
    }

    public static byte[] sign(byte[] data, byte[] sk, byte[] userId, byte[] pk) {
        // The hash input binds userId and the public key, so verify must receive the same userId
        // and pk.
        byte[] sm3e = SM3Crypto.sm3e(data, userId, pk);
        return doSign(sm3e, sk);
    }

    public static boolean verify(byte[] content, byte[] sign, byte[] userId, byte[] pk) {
        byte[] sm3e = SM3Crypto.sm3e(content, userId, pk);
        return doVerify(sm3e, sign, pk);
    }

    /**
     * Passes data to doSign unchanged, with no SM3 step.
     */
    public static byte[] sign(byte[] data, byte[] sk) {
        return doSign(data, sk);
    }

    public static boolean verify(byte[] content, byte[] sign, byte[] pk) {
        return doVerify(content, sign, pk);
    }

}

// Stand-in for the secure-keyboard SDK's crypto classes, whose code is the native library libunion-jni, which cannot be
// had. Like its siblings in the tree (SM2Crypto, RSACrypto), it declares the JNI entry point and loads union-jni:
// without that library every call fails with UnsatisfiedLinkError, as the siblings do.
package cn.lanriza.security.encryption;

public class SM3Crypto {
    static {
        System.loadLibrary("union-jni");
    }

    /** e = SM3(Z || data), Z from the user id and the SM2 public key. */
    public static native byte[] sm3e(byte[] data, byte[] userId, byte[] pk);
}

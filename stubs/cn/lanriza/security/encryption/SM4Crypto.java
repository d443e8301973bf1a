// Stand-in for the secure-keyboard SDK's crypto classes, whose code is the native library libunion-jni, which cannot be
// had. Like its siblings in the tree (RSACrypto, SM2Crypto, MD5Crypto), it declares the JNI entry points and loads
// union-jni: without that library every call fails with UnsatisfiedLinkError, as the siblings do. The app's password
// keyboard does not depend on it (see app.keyboard.dialog.PasswordKeyboard.getCipherText).
package cn.lanriza.security.encryption;

public class SM4Crypto {
    static {
        System.loadLibrary("union-jni");
    }

    public static native byte[] generate(int bits);

    public static native byte[] encrypt(byte[] data, byte[] key);

    public static native byte[] decrypt(byte[] data, byte[] key);
}

/*
 * Holds integer selectors for the asymmetric algorithm, symmetric cipher, hash and padding, with
 * each constant group in its own range: hash 41–47, asymmetric 1–2, symmetric 0x0B–0x11 and pad
 * 0x1F–0x22. DigitalEnvelope switches on asymmetricAlg, symmetricAlg and pad. The public
 * constructor leaves hasher at 0.
 */
package cn.lanriza.security.encryption;

public class Config {

    public static final class Hasher {

        public static final int NONE = 41;

        public static final int SHA1 = 42;

        public static final int SHA224 = 43;

        public static final int SHA256 = 44;

        public static final int SHA384 = 45;

        public static final int SHA512 = 46;

        public static final int MD5 = 47;

    }

    public static final class AsymmetricAlg {

        public static final int RSA = 0x01;

        public static final int SM2 = 0x02;
    }

    public static final class SymmetricAlg {

        public static final int SM4 = 0x0B;

        public static final int DES64 = 0x0C;

        public static final int DES128 = 0x0D;

        public static final int DES192 = 0x0E;

        public static final int AES128 = 0X0F;

        public static final int AES192 = 0x10;

        public static final int AES256 = 0x11;

    }

    public static final class Pad {

        public static final int padPKCS5 = 0x1F;

        public static final int padLV0 = 0x20;

        public static final int pad0x00 = 0x21;

        public static final int pad0x80 = 0x22;
    }

    public int asymmetricAlg;

    public int symmetricAlg;

    public int hasher;

    public int pad;

    /**
     * Values are not validated; in DigitalEnvelope unknown ones fall to the default branches,
     * giving no padding, an SM4 key and SM2 key wrapping.
     */
    public Config(int asymmetricAlg, int symmetricAlg, int pad) {
        this.asymmetricAlg = asymmetricAlg;
        this.symmetricAlg = symmetricAlg;
        this.pad = pad;
    }

    private Config() {

    }

}

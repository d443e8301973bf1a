/*
 * Builds and opens a digital envelope. The data is padded to 16-byte blocks and encrypted with a
 * freshly generated symmetric key, and that key is encrypted under an RSA or SM2 public key.
 * encrypt and decrypt must receive matching Config values so that decrypt reverses the same key
 * wrap, cipher and padding. decrypt returns the recovered plaintext as a hex string.
 */
package cn.lanriza.security.encryption;

import cn.lanriza.foundation.util.SdkUtils;

import app.keyboard.data.buffer.ByteBuilder;

public class DigitalEnvelope {

    static {
        // Runs once at class initialization, before any call reaches the native-backed crypto
        // classes used below.
        System.loadLibrary("union-jni");
    }

    /**
     * Symmetric ciphertext of the padded data.
     */
    private byte[] data;

    /**
     * Session key encrypted under the recipient's public key.
     */
    private byte[] key;

    private DigitalEnvelope() {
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

    /**
     * The steps run in order: pad, generate the session key, wrap it with the hex public key, then
     * encrypt the padded data. Null data is rejected by checkNotNull only in the padding branches.
     */
    public static DigitalEnvelope encrypt(byte[] data, String publicKey, Config config) {
        DigitalEnvelope digitalEnvelope = new DigitalEnvelope();
        byte[] paddedData;
        switch (config.pad) {
            case Config.Pad.padLV0: {
                SdkUtils.checkNotNull(data, "data must not be null.");
                SdkUtils.checkArgument(true, "block size must be more than zero.");
                int len = data.length;
                int blockSize = 16;
                // 4-digit length prefix, data, then '0' characters up to the next block boundary
                ByteBuilder builder = new ByteBuilder("%04d", len);
                builder.append(data);
                builder.append(String.format("%0" + blockSize + "d", 0).getBytes());
                // The 4-digit prefix holds lengths up to 9999, which decrypt reads back. Example
                // with len 5: 5+16-(9%16)+4 = 16 bytes, made of the prefix, 5 data bytes and 7 '0'
                // chars. With len 12: 12+16-0+4 = 32, so a full extra block is added when prefix
                // plus data is already aligned.
                paddedData = builder.copyRange(0, len + blockSize - (len + 4) % blockSize + 4);
                break;
            }
            case Config.Pad.padPKCS5: {
                SdkUtils.checkNotNull(data, "data must not be null.");
                SdkUtils.checkArgument(true, "block size must be more than zero.");
                // Always adds 1–16 bytes, each holding the pad count; 20 bytes of data get 12
                // bytes of 0x0C, and 32 bytes get 16 bytes of 0x10.
                byte paddedLength = (byte) (16 - data.length % 16);
                paddedData = new byte[data.length + paddedLength];
                System.arraycopy(data, 0, paddedData, 0, data.length);
                for (int i = data.length; i < data.length + paddedLength; i++) {
                    paddedData[i] = (byte) (paddedLength & 0XFF);
                }
                break;
            }
            case Config.Pad.pad0x00: {
                SdkUtils.checkNotNull(data, "data must not be null.");
                SdkUtils.checkArgument(true, "block size must be more than zero.");
                // Adds 1–16 zero bytes, a full block when the length is already a multiple of 16;
                // decrypt strips every trailing zero, including any that belong to the data.
                paddedData = new byte[data.length + (16 - data.length % 16)];
                System.arraycopy(data, 0, paddedData, 0, data.length);
                for (int i = data.length; i < paddedData.length; i++) {
                    paddedData[i] = 0b00000000;
                }
                break;
            }
            case Config.Pad.pad0x80: {
                SdkUtils.checkNotNull(data, "data must not be null.");
                SdkUtils.checkArgument(true, "block size must be more than zero.");
                // A single 0x80 marker followed by zeros, 1–16 bytes in all.
                paddedData = new byte[data.length + (16 - data.length % 16)];
                System.arraycopy(data, 0, paddedData, 0, data.length);
                for (int i = data.length; i < paddedData.length; i++) {
                    if (i == data.length) {
                        paddedData[i] = (byte) 0b10000000;
                    } else {
                        paddedData[i] = 0b00000000;
                    }
                }
                break;
            }
            // Any other pad value leaves the data unpadded.
            default:
                paddedData = data;
        }

        byte[] randomData;
        // Chooses the generator and bit length for each selector; an unknown selector gets a
        // 128-bit SM4 key.
        switch (config.symmetricAlg) {
            case Config.SymmetricAlg.DES64: {
                randomData = DESCrypto.generate(64);
                break;
            }
            case Config.SymmetricAlg.DES128: {
                randomData = DESCrypto.generate(128);
                break;
            }
            case Config.SymmetricAlg.DES192: {
                randomData = DESCrypto.generate(192);
                break;
            }
            case Config.SymmetricAlg.AES128: {
                randomData = DESCrypto.generate(128);
                break;
            }
            case Config.SymmetricAlg.AES192: {
                randomData = DESCrypto.generate(192);
                break;
            }
            case Config.SymmetricAlg.AES256: {
                randomData = DESCrypto.generate(256);
                break;
            }
            case Config.SymmetricAlg.SM4: {
                randomData = SM4Crypto.generate(128);
                break;
            }
            default:
                randomData = SM4Crypto.generate(128);
        }

        byte[] encKey;
        // Only the RSA constant selects RSA; every other value uses SM2, which splits the decoded
        // public key into x and y halves.
        if (config.asymmetricAlg == Config.AsymmetricAlg.RSA) {
            encKey = RSACrypto.encrypt(randomData, SdkUtils.hexToBytes(publicKey));
        } else {
            encKey = SM2Crypto.encrypt(randomData, SdkUtils.hexToBytes(publicKey));
        }

        byte[] cipherText;
        // Must agree with the key-generation switch above: the six DES/AES selectors use DESCrypto
        // ECB, and everything else uses SM4.
        switch (config.symmetricAlg) {
            case Config.SymmetricAlg.DES64:
            case Config.SymmetricAlg.DES128:
            case Config.SymmetricAlg.DES192:
            case Config.SymmetricAlg.AES128:
            case Config.SymmetricAlg.AES192:
            case Config.SymmetricAlg.AES256:
                cipherText = DESCrypto.encryptWithECB(paddedData, randomData);
                break;
            default:
                cipherText = SM4Crypto.encrypt(paddedData, randomData);
                break;
        }
        digitalEnvelope.setKey(encKey);
        digitalEnvelope.setData(cipherText);
        return digitalEnvelope;
    }

    /**
     * Reverses encrypt: unwraps the session key with the hex private key, decrypts the data,
     * strips the padding, then hex-encodes the result.
     */
    public static String decrypt(DigitalEnvelope digitalEnvelope, String randomPrivateKey, Config config) {
        byte[] decryptedData;
        byte[] randomPrivateKeyBin = SdkUtils.hexToBytes(randomPrivateKey);

        byte[] decryptedKey;
        if (config.asymmetricAlg == Config.AsymmetricAlg.RSA) {
            decryptedKey = RSACrypto.decrypt(digitalEnvelope.getKey(), randomPrivateKeyBin);
        } else {
            decryptedKey = SM2Crypto.decrypt(digitalEnvelope.getKey(), randomPrivateKeyBin);
        }

        switch (config.symmetricAlg) {
            case Config.SymmetricAlg.AES128:
            case Config.SymmetricAlg.AES192:
            case Config.SymmetricAlg.AES256:
            case Config.SymmetricAlg.DES64:
            case Config.SymmetricAlg.DES128:
            case Config.SymmetricAlg.DES192: {
                decryptedData = DESCrypto.decryptWithECB(digitalEnvelope.getData(), decryptedKey);
                break;
            }
            default: {
                decryptedData = SM4Crypto.decrypt(digitalEnvelope.getData(), decryptedKey);
                break;
            }
        }

        byte[] unpaddedData;
        switch (config.pad) {
            case Config.Pad.padLV0: {
                ByteBuilder builder = new ByteBuilder(decryptedData);
                byte[] lenData = builder.copyRange(0, 4);
                // Reads the 4-char decimal length and takes that many bytes after it; for prefix
                // "0005" it returns bytes 4 through 8.
                unpaddedData = builder.copyRange(4, Integer.parseInt(new String(lenData)) + 4);
                break;
            }
            case Config.Pad.padPKCS5: {
                // The last byte gives the pad count; 0x0C drops 12 bytes.
                byte unpaddedLength = decryptedData[decryptedData.length - 1];
                unpaddedData = new byte[decryptedData.length - unpaddedLength];
                System.arraycopy(decryptedData, 0, unpaddedData, 0, decryptedData.length - unpaddedLength);
                break;
            }
            case Config.Pad.pad0x00: {
                // Counts trailing zero bytes from the end; data that decrypts to all zeros yields
                // an empty result.
                int i = decryptedData.length - 1;
                int unpaddedLength = 0;
                while (i >= 0) {
                    if (decryptedData[i--] == 0) {
                        unpaddedLength++;
                    } else {
                        break;
                    }
                }
                unpaddedData = new byte[decryptedData.length - unpaddedLength];
                System.arraycopy(decryptedData, 0, unpaddedData, 0, decryptedData.length - unpaddedLength);
                break;
            }
            case Config.Pad.pad0x80: {
                int i = decryptedData.length - 1;
                // starts at 1 for the 0x80 marker; a byte never equals the int 128, so only trailing zeros are counted
                int unpaddedLength = 1;
                while (i >= 0) {
                    if (decryptedData[i] == 0 || decryptedData[i] == 0b10000000) {
                        unpaddedLength++;
                        i--;
                    } else {
                        break;
                    }
                }
                // Example: 5 data bytes padded to 16 leave 0x80 at index 5 and then 10 zeros; the
                // loop counts 10 and stops at the marker, so unpaddedLength is 11 and 5 bytes
                // remain.
                unpaddedData = new byte[decryptedData.length - unpaddedLength];
                System.arraycopy(decryptedData, 0, unpaddedData, 0, decryptedData.length - unpaddedLength);
                break;
            }
            default:
                unpaddedData = decryptedData;
        }

        return SdkUtils.bytesToHex(unpaddedData);
    }

    /**
     * Rebuilds an envelope from stored data and key so it can be passed to decrypt.
     */
    public DigitalEnvelope(byte[] data, byte[] key) {
        this.data = data;
        this.key = key;
    }

}

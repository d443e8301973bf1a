/*
 * Signs a string with SHA-256 RSA using a PKCS#8 private key decoded from Base64 on each call, and
 * returns the signature as uppercase hexadecimal, two characters per byte. Checked crypto failures
 * are logged with a message that separates a missing algorithm from an unusable key, and the
 * method then returns an empty string.
 */
package app.login.ui;

import android.util.Base64;

import com.melvitix.jhsmk.api.base.BaseApplication;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.configuration.SignData;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public class HexRsaSigner extends SignData {

    public final BaseApplication application;

    public HexRsaSigner(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public String signData(String data) {
        String signature = "";
        try {
            java.security.Signature signer = java.security.Signature.getInstance("SHA256withRSA");
            // 此处为密钥对象
            PrivateKey privateKey = getPrivateKey(keyFact());

            signer.initSign(privateKey);
            // Encodes with the platform default charset; a null data throws NullPointerException,
            // which is not caught here.
            signer.update(data.getBytes());
            byte[] sign = signer.sign();

            signature = bytesToHex(sign);

        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidKeySpecException | SignatureException e) {
            String message = (e instanceof NoSuchAlgorithmException) ? "找不到参数签名的算法" : "签名密钥不可用";
            TransitLogger.e(message, e);
        }
        return signature;
    }

    private KeyFactory keyFact() throws NoSuchAlgorithmException {
        return KeyFactory.getInstance("RSA");
    }

    private PrivateKey getPrivateKey(KeyFactory keyFactory) throws InvalidKeySpecException {
        PrivateKey privateKey = null;
        String base64PrivateKey = "REPLACE_WITH_PKCS8_PRIVATE_KEY";
        byte[] decode = Base64.decode(base64PrivateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(decode);
        privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        return privateKey;
    }

    public String bytesToHex(byte[] sign) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        // Output is exactly twice the input length; an empty array yields an empty string.
        char[] hexChars = new char[sign.length * 2];
        for (int j = 0; j < sign.length; j++) {
            // Masking to 0..255 stops sign extension; byte -1 gives v=255, so both nibbles index
            // 'F' for "FF", and 0x0A gives "0A".
            int v = sign[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}

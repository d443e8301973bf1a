/*
 * Signs a string with SHA-256 RSA using a PKCS#8 private key decoded from Base64 on each call, and
 * returns the signature as a single-line Base64 string. Checked crypto failures are logged and
 * leave the empty-string result; the key factory and key are rebuilt on every call, with nothing
 * cached.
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

public class RsaSigner extends SignData {

    public final BaseApplication application;

    public RsaSigner(BaseApplication baseApplication) {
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
            // Uses the platform default charset; null data throws an uncaught
            // NullPointerException.
            signer.update(data.getBytes());
            byte[] sign = signer.sign();
            // 签名结果
            signature = Base64.encodeToString(sign, Base64.NO_WRAP);
            TransitLogger.e("signResult:" + signature);

        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidKeySpecException | SignatureException e) {
            // Any exception other than a missing algorithm, including a malformed key, is reported
            // as an unusable key.
            String message = (e instanceof NoSuchAlgorithmException) ? "找不到参数签名的算法" :  "签名密钥不可用";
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
}

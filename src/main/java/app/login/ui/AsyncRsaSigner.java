/*
 * Signs a string with SHA-256 RSA on the calling thread, using a PKCS#8 private key decoded from
 * Base64, then submits the raw signature bytes to a Base64EncodeTask on a new single-thread
 * executor and returns its Future. Only the Base64 encoding runs off the calling thread.
 */
package app.login.ui;

import android.util.Base64;

import com.melvitix.jhsmk.api.base.BaseApplication;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.configuration.SignDataAsync;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncRsaSigner extends SignDataAsync {

    public final BaseApplication application;

    public AsyncRsaSigner(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public Future<String> signData(String data) {
        // Stays null if any step before the submit throws, including a null data argument, so
        // callers must check it before calling get.
        Future<String> future = null;
        // 使用单一线程的ExecutorService
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec =
                    new PKCS8EncodedKeySpec(Base64.decode("REPLACE_WITH_PKCS8_PRIVATE_KEY", 0));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            Signature sign = Signature.getInstance("SHA256WithRSA");
            sign.initSign(privateKey);
            sign.update(data.getBytes(StandardCharsets.UTF_8));
            byte[] signature = sign.sign();

            // 异步调用Base64编码任务
            future = executor.submit(new Base64EncodeTask(application, signature));
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        } finally {
            // Lets the submitted encoding finish, after which the executor's thread exits.
            executor.shutdown();
        }
        return future;
    }
}

/*
 * Encodes the stored bytes to Base64 when called, for use as an executor task.
 */
package app.login.ui;

import android.util.Base64;

import com.melvitix.jhsmk.api.base.BaseApplication;

import java.util.concurrent.Callable;

public class Base64EncodeTask implements Callable<String> {
    public final byte[] data;


    public Base64EncodeTask(BaseApplication baseApplication, byte[] data) {
        this.data = data;
    }

    @Override
    public String call() throws Exception {
        // DEFAULT flags insert line breaks and a trailing newline.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}

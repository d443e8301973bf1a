/*
 * When login is not completed, clears skipLogout and sends a message with what = -2 to the JS
 * bridge's static login handler.
 */
package app.login;

import android.os.Message;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.business.login.LoginActivity;

/**
 * 登录未完成：通知JS桥的登录Handler
 *
 * @see LoginActivity#skipLogout
 */
public final class LoginFailureObserver implements Observer<String> {
    public final LoginActivity activity;

    public LoginFailureObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        LoginActivity a = activity;
        a.skipLogout = false;
        Message message = new Message();
        message.what = -2;
        // handleMessage is called directly instead of being sent, so it runs synchronously on the
        // observer's thread.
        IBridgeImpl.loginHandler.handleMessage(message);
    }
}

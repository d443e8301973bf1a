/*
 * On login success, sets skipLogout, hands a message with what = 1 to the JS bridge's login
 * handler, then finishes the login page. The handler runs synchronously before finish.
 */
package app.login;

import android.os.Message;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.melvitix.jhsmk.business.login.LoginActivity;

/**
 * 登录成功：通知JS桥的登录Handler并关闭登录页面
 *
 * @see LoginActivity#skipLogout
 */
public final class LoginSuccessObserver implements Observer<String> {
    public final LoginActivity activity;

    public LoginSuccessObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        LoginActivity a = activity;
        // Set to true here, the reverse of the failure observer, which clears it.
        a.skipLogout = true;
        // 构建Message对象
        Message message = new Message();
        message.what = 1;
        // 交由JS桥的登录Handler处理
        IBridgeImpl.loginHandler.handleMessage(message);
        // 关闭登录页面
        a.finish();
    }
}

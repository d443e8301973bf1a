/*
 * After registration posts any result, navigates home and then finishes the registration activity,
 * using it only as a BaseActivity for the finish call.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.login.RegisterActivity;

import app.pool.AppUtils;

/**
 * 注册完成后关闭注册页面
 */
public final class RegisterFinishObserver implements Observer<String> {
    public final RegisterActivity activity;

    public RegisterFinishObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        BaseActivity a = activity;
        AppUtils.goHome();
        a.finish();
    }
}

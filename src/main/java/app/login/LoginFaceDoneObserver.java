/*
 * Opens MainActivity_ as a new task through AppUtils whenever face login posts a result,
 * regardless of the posted value.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.login.LoginUserFaceActivity;
import com.melvitix.jhsmk.business.main.MainActivity_;

import app.pool.AppUtils;

/**
 * 人脸登录完成后进入主页
 *
 * @see MainActivity_
 */
public final class LoginFaceDoneObserver implements Observer<String> {
    public final LoginUserFaceActivity activity;

    public LoginFaceDoneObserver(LoginUserFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        AppUtils.startActivityNewTask(MainActivity_.class);
    }
}

/*
 * On any posted gesture-check result, whatever its value, resets the activity's gesture lock view
 * and then returns to the home screen.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.login.GestureLockCheckActivity;

import app.pool.AppUtils;

/**
 * 手势校验结果观察者：重置手势视图并返回首页
 *
 * @see #activity
 */
public final class GestureLockObserver implements Observer<String> {
    public final GestureLockCheckActivity activity;

    public GestureLockObserver(GestureLockCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String resultCode) {
        GestureLockCheckActivity a = activity;
        a.gestureLockView.reset();
        AppUtils.goHome();
    }
}

/*
 * Ends a password reset the same way as the certificate path: it logs out, clears the login cache,
 * opens login in a new task, closes the settings and reset-choice screens, and finishes the reset
 * screen. Unlike ResetCertNoFinishObserver, it does not dismiss loading first.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.login.LoginActivity_;
import com.melvitix.jhsmk.business.setting.ResetLoginChooseActivity_;
import com.melvitix.jhsmk.business.setting.ResetLoginPwdActivity;
import com.melvitix.jhsmk.business.setting.SettingActivity_;

import app.manager.ActivityStack;
import app.common.UserSession;
import app.pool.AppUtils;

public final class ResetLoginPwdFinishObserver implements Observer<String> {
    public final ResetLoginPwdActivity activity;

    @Override
    public final void onChanged(String result) {
        UserSession.logout();
        UserSession.clearLoginCache();
        AppUtils.startActivityNewTask(LoginActivity_.class);
        ActivityStack.instance.finishActivities(SettingActivity_.class, ResetLoginChooseActivity_.class);
        activity.finish();
    }

    public ResetLoginPwdFinishObserver(ResetLoginPwdActivity resetLoginPwdActivity) {
        this.activity = resetLoginPwdActivity;
    }
}

/*
 * Finishes a certificate-based login reset. It hides loading, logs out and clears the cached
 * login, opens the login screen in a new task, closes the settings and reset-choice screens, and
 * then finishes itself.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.login.LoginActivity_;
import com.melvitix.jhsmk.business.setting.ResetLoginCertNoActivity;
import com.melvitix.jhsmk.business.setting.ResetLoginChooseActivity_;
import com.melvitix.jhsmk.business.setting.SettingActivity_;

import app.manager.ActivityStack;
import app.common.UserSession;
import app.pool.AppUtils;

public final class ResetCertNoFinishObserver implements Observer<String> {
    public final ResetLoginCertNoActivity activity;

    @Override
    public final void onChanged(String result) {
        activity.dismissLoading();
        UserSession.logout();
        UserSession.clearLoginCache();
        AppUtils.startActivityNewTask(LoginActivity_.class);
        // The settings screen and the reset-choice screen are closed by class through the shared
        // activity stack.
        ActivityStack.instance.finishActivities(SettingActivity_.class, ResetLoginChooseActivity_.class);
        activity.finish();
    }

    public ResetCertNoFinishObserver(ResetLoginCertNoActivity resetLoginCertNoActivity) {
        this.activity = resetLoginCertNoActivity;
    }
}

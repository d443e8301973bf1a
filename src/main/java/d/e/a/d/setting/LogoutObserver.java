/*
 * When the logout result arrives, it hides loading, clears the session, returns to the home screen
 * and finishes the settings screen; the value itself is ignored.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.business.setting.SettingActivity;

import app.common.UserSession;
import app.pool.AppUtils;

public final class LogoutObserver implements Observer<String> {
    public final SettingActivity activity;

    @Override
    public final void onChanged(String result) {
        activity.dismissLoading();
        UserSession.logout();
        AppUtils.goHome();
        activity.finish();
    }

    public LogoutObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}

/*
 * Shared switch listener for the gesture lock: turning it on opens the gesture setting screen in a
 * new task, and turning it off clears both the saved gesture and its enabled flag.
 */
package d.e.a.d.setting;

import android.widget.CompoundButton;

import com.melvitix.jhsmk.business.login.GestureLockSettingActivity_;

import app.common.UserSession;
import app.pool.AppUtils;

public final class GestureLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final GestureLockSwitchListener INSTANCE;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // Only the screen is opened here; no session value changes on this path.
            AppUtils.startActivityNewTask(GestureLockSettingActivity_.class);
        } else {
            UserSession.clearGestureSave();
            UserSession.clearGestureOpen();
        }
    }

    static {
        GestureLockSwitchListener gestureLockSwitchListener = new GestureLockSwitchListener();
        INSTANCE = gestureLockSwitchListener;
    }
}

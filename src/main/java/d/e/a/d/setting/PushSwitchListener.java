/*
 * Shared listener for the notification switch: it saves the choice under "switch_notify", then
 * resumes or stops JPush to match it.
 */
package d.e.a.d.setting;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.melvitix.jhsmk.AppContext;

import app.common.SpUtils;

public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final PushSwitchListener INSTANCE;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The preference is written first, so it is kept even when the JPush call throws and the
        // exception is dropped.
        SpUtils.getDefault().putBoolean("switch_notify", z);
        try {
            if (z) {
                JPushInterface.resumePush(AppContext.context);
            } else {
                JPushInterface.stopPush(AppContext.context);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    static {
        INSTANCE = new PushSwitchListener();
    }
}

/*
 * Base settings screen whose view fields are filled in by a subclass's binding. initView loads the
 * notification switch, cache size and version label from stored preferences. initViewModel scopes
 * a BindPhoneViewModel to the activity and observes its captchaSentResult with LogoutObserver.
 * onResume refreshes the controls that depend on login state each time the screen returns.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.GestureLockSwitchListener;
import d.e.a.d.setting.LogoutObserver;
import d.e.a.d.setting.PushSwitchListener;
import app.common.SpUtils;
import app.common.UserSession;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;

    public LinearLayout gestureSwitchLayout;
    public Button quitButton;
    public TextView cacheSizeText,versionText;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch notifySwitch, gestureSwitch;

    public BindPhoneViewModel viewModel;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initImmersionBar(true);

        // The switch starts from the stored switch_notify value (default false). The listener is
        // attached afterwards so restoring the value does not fire PushSwitchListener.
        notifySwitch.setChecked(SpUtils.getDefault().getBoolean("switch_notify", false));
        notifySwitch.setOnCheckedChangeListener(PushSwitchListener.INSTANCE);

        cacheSizeText.setText(AppUtils.getCacheSize());

        // A missing version_change entry counts as true and selects the first label.
        boolean versionChange = SpUtils.getDefault().getBoolean("version_change", true);
        versionText.setText(versionChange ? "切换长辈版" : "切换常规版");
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, BindPhoneViewModel.class);
        // The observer is bound to this activity's lifecycle, so it stops receiving results once
        // the activity is destroyed.
        viewModel.captchaSentResult.observe(this, new LogoutObserver(this));
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Visibility is recomputed on every resume, so coming back after logging in or out updates
        // the quit button and the gesture row.
        quitButton.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        gestureSwitchLayout.setVisibility(!UserSession.isLoggedIn() ? View.GONE : View.VISIBLE);
        if (UserSession.isLoggedIn()) {
            // The listener is detached while the switch is synced to the stored gesture-lock
            // state, so the sync does not fire GestureLockSwitchListener as if the user had
            // toggled it.
            gestureSwitch.setOnCheckedChangeListener(null);
            gestureSwitch.setChecked(UserSession.isGestureLockOpen());
            gestureSwitch.setOnCheckedChangeListener(GestureLockSwitchListener.INSTANCE);
        }
    }
}

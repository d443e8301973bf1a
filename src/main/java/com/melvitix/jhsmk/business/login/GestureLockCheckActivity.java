/*
 * Holds the state for verifying a saved gesture. CheckListener reads and updates these fields, the
 * LoginViewModel carries the quick sign-in request, and leaving by back falls through to
 * AppUtils.loginIfNeeded before finishing.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.widget.gesture.GestureLockView;

import app.login.GestureLockObserver;
import app.login.LoginViewModel;
import app.gesture.render.FadeRenderer;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class GestureLockCheckActivity extends BaseActivity {

    public GestureLockView gestureLockView;
    public TextView headerText, tipText;

    /**
     * The number of wrong gestures allowed. CheckListener decrements it and switches the gesture
     * off when it reaches 0. It is an instance field, so each new screen starts again at 3.
     */
    public int remainingAttempts = 3;
    public LoginViewModel viewModel;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        headerText.setText("请输入手势密码");
        gestureLockView.setPainter(new FadeRenderer());
        gestureLockView.setGestureLockListener(new CheckListener(this));
    }

    @Override
    public void initData() {}

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(GestureLockCheckActivity.this, LoginViewModel.class);
        // Observed with this activity as the lifecycle owner, so GestureLockObserver receives
        // results only while the screen is active and is removed when the screen is destroyed.
        viewModel.loginResult.observe(GestureLockCheckActivity.this, new GestureLockObserver(GestureLockCheckActivity.this));
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        // Leaving without a verified gesture falls back to AppUtils.loginIfNeeded before the
        // screen closes.
        AppUtils.loginIfNeeded();
        finish();
    }
}

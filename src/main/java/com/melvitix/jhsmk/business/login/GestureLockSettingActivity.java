/*
 * Holds the state for choosing a new gesture over two draws. SettingListener reads and updates
 * drawStep and firstPattern and writes its prompts into the two text views. No view model is used.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.widget.gesture.GestureLockView;

import app.gesture.render.FadeRenderer;

@SuppressLint("NonConstantResourceId")
public class GestureLockSettingActivity extends BaseActivity {

    /**
     * 0 while waiting for the first draw and 1 while waiting for the confirming draw.
     * SettingListener sets it back to 0 on a mismatch.
     */
    public int drawStep = 0;
    /**
     * The first valid draw, kept until the confirming draw is compared against it.
     */
    public String firstPattern = "";
    public GestureLockView gestureLockView;
    public TextView headerText, tipText;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        headerText.setText("请设置手势密码");
        gestureLockView.setPainter(new FadeRenderer());
        gestureLockView.setGestureLockListener(new SettingListener(this));
    }

    @Override
    public void initData() {}

    @Override
    public ViewModel initViewModel() {
        return null;
    }

}

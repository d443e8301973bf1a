/*
 * Runs the two-draw gesture setup for GestureLockSettingActivity. The first valid draw is held in
 * firstPattern. A matching second draw is saved under gesture_pwd_save, sets gesture_pwd_open to
 * true and closes the screen. A different second draw starts over from the beginning. Patterns
 * shorter than four characters are rejected at either step without changing drawStep.
 */
package com.melvitix.jhsmk.business.login;

import android.text.TextUtils;

import app.common.SpUtils;
import app.common.ToastHelper;
import app.gesture.listener.GestureListener;

public class SettingListener implements GestureListener {
    public final GestureLockSettingActivity activity;

    public SettingListener(GestureLockSettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        if(!TextUtils.isEmpty(pattern) && pattern.length() >= 4){
            activity.tipText.setText("");
            // A first draw P moves to step 1. At step 1, a draw equal to P is saved, and any other
            // valid draw resets to step 0 with firstPattern emptied.
            if(activity.drawStep == 0){
                activity.firstPattern = pattern;
                activity.gestureLockView.clearPattern();
                activity.headerText.setText("再次输入以确认");
                activity.drawStep = 1;
            } else if(activity.firstPattern.equals(pattern)){
                SpUtils.getDefault().putBoolean("gesture_pwd_open",true);
                SpUtils.getDefault().putString("gesture_pwd_save",pattern);
                activity.gestureLockView.clearPattern();
                ToastHelper.showSuccessToast("手势密码设置成功");
                activity.finish();
            }else {
                activity.headerText.setText("请设置手势密码");
                activity.tipText.setText("密码不一致，请重新设置。");
                activity.drawStep = 0;
                activity.firstPattern = "";
                // A mismatch also sets gesture_pwd_open to false and empties gesture_pwd_save, so
                // any gesture saved earlier is removed along with the draft.
                SpUtils.getDefault().putBoolean("gesture_pwd_open",false);
                SpUtils.getDefault().putString("gesture_pwd_save","");
                // The delayed clear keeps the mismatched drawing visible for one second beside the
                // tip.
                activity.gestureLockView.clearPatternDelayed(1000L);
            }
        }else {
            activity.gestureLockView.clearPatternDelayed(1000L);
            activity.tipText.setText("至少连接4个点，请重新绘制。");
        }
    }

    @Override
    public void onPatternError(String pattern) { }

    @Override
    public void onPatternReset() { }

}

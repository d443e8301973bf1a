/*
 * Onboarding screen with no data or view model to set up; its view setup only calls
 * initImmersionBar(false), and pressing back exits the whole app through ActivityStack instead of
 * returning to a previous screen.
 */
package com.melvitix.jhsmk.business.guide;

import android.annotation.SuppressLint;

import app.manager.ActivityStack;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class GuideActivity extends BaseActivity {
    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        initImmersionBar(false);
    }

    /**
     * 初始化ViewModel
     */
    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void onBackPressed() {
        ActivityStack.instance.exitApp();
    }
}

/*
 * Permission-notice screen whose base class only sets up the immersion bar; layout and button
 * handling live in the PermissionNotifyActivity_ subclass.
 */
package com.belnovan.jinhua.app.business;

import android.annotation.SuppressLint;

import com.belnovan.jinhua.app.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 申请权限告知页
 */
@SuppressLint("NonConstantResourceId")
public class PermissionNotifyActivity extends BaseActivity {

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initData() {

    }
}

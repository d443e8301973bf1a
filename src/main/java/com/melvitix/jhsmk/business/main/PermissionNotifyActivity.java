/*
 * Minimal screen base: initView only applies the immersion bar with false, initData does nothing,
 * and initViewModel returns null, so no view model is provided.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class PermissionNotifyActivity extends BaseActivity {
    @Override
    public void initView() {
        initImmersionBar(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}

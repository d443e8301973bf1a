/*
 * A menu screen with no view model that only sets up the immersive bar; its subclass binds the two
 * reset options.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class ResetLoginChooseActivity extends BaseActivity {


    @Override
    public void initView() {
        initImmersionBar(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

}

/*
 * Shows the about screen, filling versionText with the app's version name and code from AppUtils;
 * it has no view model and loads no data.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

import app.pool.AppUtils;

/**
 * 关于我们界面
 */

@SuppressLint("NonConstantResourceId")
public class AboutUsActivity extends BaseActivity {

    public TextView versionText;

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        // Example: version name 2.1 and code 15 render as "v2.1 (build 15)". versionText must
        // already be bound when this runs.
        versionText.setText("v" + AppUtils.getVersionName() + " (build " + AppUtils.getVersionCode() + ")");
    }
}

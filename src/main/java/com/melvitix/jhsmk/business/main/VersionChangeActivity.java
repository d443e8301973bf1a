/*
 * Lets the user switch between the two home screens based on the version_change preference.
 * onResume shows one of two layout-and-button pairs, while VersionChangeActivity_ binds these
 * fields and handles the clicks.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import app.common.SpUtils;

@SuppressLint("NonConstantResourceId")
public class VersionChangeActivity extends BaseActivity {

    public LinearLayout closeOldLayout;
    public LinearLayout openOldLayout;
    public Button closeOldButton;
    public Button openOldButton;

    @Override
    public void initView() {
        initImmersionBar(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, with true as the default. Example: when nothing is stored the
        // value is true, so the open-old layout and button are shown and the close-old ones are
        // gone; a stored false gives the reverse.
        boolean version_change = SpUtils.getDefault().getBoolean("version_change", true);
        openOldLayout.setVisibility(version_change?View.VISIBLE:View.GONE);
        closeOldLayout.setVisibility(version_change?View.GONE:View.VISIBLE);
        openOldButton.setVisibility(version_change?View.VISIBLE:View.GONE);
        closeOldButton.setVisibility(version_change?View.GONE:View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}

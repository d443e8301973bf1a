/*
 * Fills the about screen's title and version labels once its views are bound; initData does
 * nothing.
 */
package com.belnovan.jinhua.app.business.setting;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.ImmersionBar;

@SuppressLint({"NonConstantResourceId"})
public class AboutUsActivity extends BaseActivity {

    public TextView tvNaviLabel;
    public TextView tvVersion;

    @SuppressLint({"SetTextI18n"})
    @Override
    public void initView() {
        // 统一设置状态栏样式
        ImmersionBar immersionBar = ImmersionBar.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
        tvNaviLabel.setText("关于我们");
        // With example results "2.1" from RPTrack.J() and "45" from RPTrack.I(), the label reads
        // "v2.1 (build 45)"; both fields must already be bound.
        tvVersion.setText("v" + RPTrack.J() + " (build " + RPTrack.I() + ")");
    }

    @Override
    public void initData() {

    }
}

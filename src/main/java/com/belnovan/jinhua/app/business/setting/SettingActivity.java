/*
 * Sets up the settings screen: initData does nothing, and initView runs the g_2 call chain, sets
 * the title and shows the quit button only for a signed-in user.
 */
package com.belnovan.jinhua.app.business.setting;

import android.widget.Button;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;

import shared.app.base.core.util.UserSession;

public class SettingActivity extends BaseActivity {
    public Button bt_quit;
    public TextView tv_navigation_label;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        g_2.n(this).d(true).k(R.color.white).l(true, 0.2f).f();
        this.tv_navigation_label.setText("设置");
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.bt_quit.setVisibility(UserSession.isLogin() ? 0 : 8);
    }
}

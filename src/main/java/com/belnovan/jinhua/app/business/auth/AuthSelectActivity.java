package com.belnovan.jinhua.app.business.auth;

import android.widget.LinearLayout;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 认证选择页面
 */
public class AuthSelectActivity extends BaseActivity {

    public LinearLayout citizenCardLayout;

    public LinearLayout idCardLayout;

    @Override
    public void initData() {
        ImmersionBar immersionBar1 = ImmersionBar.with(this);
        immersionBar1.d(true);
        immersionBar1.k(R.color.white);
        immersionBar1.l(true, 0.2f);
        immersionBar1.f();
    }

    @Override
    public void initView() {

    }

}

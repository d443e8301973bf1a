/*
 * Screen for choosing how the user verifies identity. Its set-up only styles the status bar.
 * Because initViewModel returns null, BaseActivity attaches no request-state observer here, so
 * this screen gets no automatic loading dialog.
 */
package com.melvitix.jhsmk.business.auth;

import android.widget.LinearLayout;

import com.melvitix.jhsmk.R;
import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 认证选择页面
 */
public class UserAuthChooseActivity extends BaseActivity {

    public LinearLayout citizenCardLayout;

    public LinearLayout idCardLayout;

    @Override
    public void initData() {
        ImmersionBar immersionBar1 = ImmersionBar.with(this);
        // fitsSystemWindows keeps the content below the status bar, which is drawn white with dark
        // icons.
        immersionBar1.fitsSystemWindows(true);
        immersionBar1.statusBarColor(R.color.white);
        immersionBar1.statusBarDarkFont(true, 0.2f);
        immersionBar1.init();
    }

    @Override
    public void initView() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

}

/*
 * Lets the user bind an invite code, showing either the entry form or the already bound code,
 * depending on the current user's recommend code. The activity-scoped MineViewModel is fetched,
 * and its userInfoStatus is observed by a BindInviteCodeObserver that receives this activity. The
 * subclass binds the views before initView calls updateBindState.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.widget.EditTextField;

import app.me.fragment.BindInviteCodeObserver;
import app.me.fragment.MineViewModel;
import app.common.UserSession;

import app.pool.AppUtils;

/**
 * 绑定邀请码页面
 */

@SuppressLint("NonConstantResourceId")
public class BindInviteCodeActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public EditTextField inviteCodeField;//邀请码输入框

    public TextView boundCodeText;//已绑定的邀请码

    public TextView boundTipText;//已绑定提示

    public Button bindButton;//绑定按钮
    public MineViewModel viewModel;


    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, MineViewModel.class);
        viewModel.userInfoStatus.observe(this, new BindInviteCodeObserver(this));
        return viewModel;
    }


    /**
     * Reads the code from UserSession on each call, so it reflects the session at that moment.
     * Afterwards exactly one group is visible: the form (field plus button) when the code is
     * empty, or the bound display (code plus tip) otherwise.
     */
    public final void updateBindState() {
        String code = UserSession.getUser().getBase().getRecommendCode();
        if (AppUtils.isEmpty(code)) {   //邀请码没有绑定
            inviteCodeField.setVisibility(View.VISIBLE);
            bindButton.setVisibility(View.VISIBLE);

            boundCodeText.setVisibility(View.GONE);
            boundTipText.setVisibility(View.GONE);
        } else {   //邀请码已绑定
            inviteCodeField.setVisibility(View.GONE);
            bindButton.setVisibility(View.GONE);

            boundCodeText.setVisibility(View.VISIBLE);
            boundTipText.setVisibility(View.VISIBLE);

            boundCodeText.setText(code);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(false);

        updateBindState();
    }

    @Override
    public void initData() {
    }
}

/*
 * The security center screen, with a title, a status text and five tappable rows. onCreateView
 * binds the views with ButterKnife and then fills in fixed texts. The back row and the four option
 * rows all go through one onClick, where each case breaks without doing anything.
 */
package com.action.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;

/**
 * @Description 安全中心
 */
public class SecurityCenterFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows the status text, which initViews always sets to "未设置" (not set).
     */
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * This row, the two login-password rows and the phone row below it are bound for their clicks.
     */
    @BindView(R.id.ll_trade_password)
    LinearLayout llTradePassword;
    @BindView(R.id.ll_modify_login_password)
    LinearLayout llModifyLoginPassword;
    @BindView(R.id.ll_reset_login_password)
    LinearLayout llResetLoginPassword;
    @BindView(R.id.ll_modify_phone)
    LinearLayout llModifyPhone;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the container only provides layout params.
        View view = inflater.inflate(R.layout.fragment_security_center, container, false);
        // Binding has to precede initViews, which writes to the bound TextViews.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // Both texts are constants, and nothing in this class changes them afterwards.
        tvTitle.setText("安全中心");
        tvState.setText("未设置");
    }

    /**
     * These five ids are the ones the binding class wires to this method.
     */
    @OnClick({R.id.ll_back, R.id.ll_trade_password, R.id.ll_modify_login_password,
            R.id.ll_reset_login_password, R.id.ll_modify_phone})
    public void onClick(View view) {
        // Each id has its own case, and every case just breaks.
        switch (view.getId()) {
            case R.id.ll_back:
                break;
            case R.id.ll_trade_password:
                break;
            case R.id.ll_modify_login_password:
                break;
            case R.id.ll_reset_login_password:
                break;
            case R.id.ll_modify_phone:
                break;
        }
    }

    @Override
    public void onActivityReady(BaseActivity activity, String tag, String parameters, ActionCallback callback) {

    }
}

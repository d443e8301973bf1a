/*
 * Binds the invite-code screen's views and handles its buttons. onCreate registers the activity
 * with its own OnViewChangedNotifier and then sets the layout. Each setContentView overload
 * notifies that notifier, which calls onViewChanged to look up the field, texts and button, wire
 * back, close and bind, and call initView. Pressing bind posts the entered code through APIClient
 * with a UserInfoCallback on the shared MineViewModel. It then records the pending call in that
 * model's request state.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;

import app.me.fragment.MineViewModel;
import app.me.fragment.UserInfoCallback;
import app.common.ToastMessages;
import app.request.state.RequestState;

import app.pool.AppUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public final class BindInviteCodeActivity_
        extends BindInviteCodeActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BindInviteCodeActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 临时替换当前的视图变化通知器
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        // OnViewChangedNotifier.a points at this activity's notifier only during init_ and super.onCreate. It is
        // restored before the layout is set.
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while this activity's notifier is current, so the activity registers with its
        // own notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the previous notifier is restored still reaches onViewChanged,
        // because setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_bind_invite_code);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inviteCodeField = hasViews.internalFindViewById(R.id.et_invite_code);
        boundCodeText = hasViews.internalFindViewById(R.id.tv_has_bind);
        boundTipText = hasViews.internalFindViewById(R.id.tv_has_bind_tip);
        bindButton = hasViews.internalFindViewById(R.id.bt_bind);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_ic_close = hasViews.internalFindViewById(R.id.ic_close);

        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindInviteCodeActivity_.this.doBack();
                }
            });
        }

        if (view_ic_close != null) {
            view_ic_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close finishes the activity directly, while the back view goes through
                    // doBack.
                    BindInviteCodeActivity_.this.finish();
                }
            });
        }

        if (bindButton != null) {
            bindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty code as judged by AppUtils.isEmpty only shows a warning, and no request is
                    // sent.
                    String code = inviteCodeField.getText();
                    // Only when a code is present does the request below start.
                    if (AppUtils.isEmpty(code)) {
                        ToastMessages.showWarningToast("请输入邀请码");
                    } else {
                        // 提交邀请码绑定请求
                        MineViewModel model = viewModel;
                        model.showLoading();
                        JSONObject params = new JSONObject();
                        // Example: typing ABC123 gives the params object {"inviteCode":"ABC123"}
                        // for the bind-invite-code endpoint.
                        params.put("inviteCode", code);
                        Call call = APIClient.getInstance().httpPost("/user/base/bindInviteCode", params,
                                new UserInfoCallback(model), true);
                        // The model's single RequestState object is updated in place with state 5
                        // and the returned Call. It is then posted, so stateLiveData observers
                        // receive it later on the main thread.
                        RequestState state = model.state;
                        state.state = 5;
                        state.call = call;
                        model.stateLiveData.postValue(state);
                    }
                }
            });
        }
        // initView, and through it updateBindState, runs only after the four bound fields are
        // assigned.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}

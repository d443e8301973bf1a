/*
 * Lets the user choose how to verify their identity. onCreate installs its notifier around
 * super.onCreate and then sets the choice layout, which triggers onViewChanged. That method
 * attaches a handler to the back control and to two choices: the face option opens
 * UserAuthActivity_ and the bank card option opens UserBankCardAuthActivity_, both through
 * AppUtils.startActivityNewTask. It reads no extras, so nothing runs before super.onCreate.
 */
package com.melvitix.jhsmk.business.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;

import app.pool.AppUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

/**
 * 功能描述：用户实名认证方式选择
 *
 */

@SuppressLint("NonConstantResourceId")
public final class UserAuthChooseActivity_
    extends UserAuthChooseActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();
    private final HashMap<String,Object> onViewChangedHelperHashMap = new HashMap<String,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration below goes to this screen's notifier because it was installed just before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restored before the layout is set, so only views bound by this screen's setContentView
        // reach it.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_choose_auth_way);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewid, ViewGroup.LayoutParams params) {
        super.setContentView(viewid, params);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewid) {
        super.setContentView(viewid);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Absent views are skipped by the null checks, leaving that choice without a handler.
        final View view_doBack = finder.internalFindViewById(R.id.doBack);
        final View view_ll_face_auth = finder.internalFindViewById(R.id.ll_face_auth);
        final View view_ll_bank_card_auth = finder.internalFindViewById(R.id.ll_bank_card_auth);
        if (view_doBack!= null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserAuthChooseActivity_.this.doBack();
                }

            }
            );
        }
        if (view_ll_face_auth!= null) {
            view_ll_face_auth.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Starts the subclass that carries the view binding; starting the parent
                    // directly would leave its fields unbound.
                    AppUtils.startActivityNewTask(UserAuthActivity_.class);
                }

            }
            );
        }
        if (view_ll_bank_card_auth!= null) {
            view_ll_bank_card_auth.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Likewise starts the bound subclass of the bank-card screen.
                    AppUtils.startActivityNewTask(UserBankCardAuthActivity_.class);
                }

            }
            );
        }
        // Nothing else needs setting up after binding here; this call only applies the status-bar
        // styling, and initView is not called.
        initImmersionBar(true);
    }

}

/*
 * Attaches the result screen to its layout and controls. onCreate installs its own
 * OnViewChangedNotifier, registers itself as a listener, reads the "auth_result" extra, runs the
 * parent's onCreate, restores the previous notifier, and then sets the layout. Every
 * setContentView overload notifies that notifier, which calls onViewChanged. That method looks up
 * the views, attaches the click handlers and only then calls initView. Because of this order,
 * initView always runs with its views bound and authResult already read.
 */
package com.melvitix.jhsmk.business.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.TitleLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

/**
 * 功能描述：认证结果页面
 *
 */

@SuppressLint("NonConstantResourceId")
public final class AuthResultActivity_
    extends AuthResultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this screen only; setContentView fires it, so view binding happens on each
     * content change rather than at construction.
     */
    public final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();
    private final HashMap<String,Object> onViewChangedHelperHashMap = new HashMap<String,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, the registration on the next line attaches this screen
        // to it and not to some other screen's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier before the layout is set, so views created later are not
        // registered against this screen.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which means binding and initView happen
        // after super.onCreate has finished.
        setContentView(R.layout.activity_auth_result);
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
        // Each view may be absent from the layout; the null checks below then skip attaching its
        // handler instead of failing.
        final View view_doBack = finder.internalFindViewById(R.id.doBack);
        final View view_bt_confirm = finder.internalFindViewById(R.id.bt_confirm);
        titleLayout = ((TitleLayout) finder.internalFindViewById(R.id.titleLayout));
        authResultImage = ((ImageView) finder.internalFindViewById(R.id.iv_auth_result));
        authFailTip = ((TextView) finder.internalFindViewById(R.id.tv_auth_fail_tip));
        authSuccessLayout = ((LinearLayout) finder.internalFindViewById(R.id.ll_auth_success));
        authSuccessIdType = ((TextView) finder.internalFindViewById(R.id.tv_auth_success_idtype));
        authSuccessName = ((TextView) finder.internalFindViewById(R.id.tv_auth_success_name));
        authSuccessIdNo = ((TextView) finder.internalFindViewById(R.id.tv_auth_success_idno));
        if (view_doBack!= null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The back control finishes directly; the confirm button goes through doBack,
                    // which also ends in finish.
                    AuthResultActivity_.this.finish();
                }

            }
            );
        }
        if (view_bt_confirm!= null) {
            view_bt_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthResultActivity_.this.doBack();
                }

            }
            );
        }
        // Called last so that every field assigned above is set before initView changes
        // visibility, text and images.
        initView();
    }

    private void init_(Bundle savedInstanceState) {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Reads the extra before super.onCreate, so the value is in place before the parent's
            // setup runs.
            authResult = extras_.getInt("auth_result");
        }
    }

}

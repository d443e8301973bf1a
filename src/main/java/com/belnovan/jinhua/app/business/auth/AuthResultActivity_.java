/*
 * Binds AuthResultActivity's views and clicks through the AndroidAnnotations view notifier.
 * onCreate reads the intent extras before calling super and then sets the layout. Each
 * setContentView overload fires onViewChanged, which looks up the views by id, wires the confirm
 * and back buttons to exitAuthFlow, and calls initView last. This order means the view fields are
 * filled before initView writes into them.
 */
package com.belnovan.jinhua.app.business.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class AuthResultActivity_ extends AuthResultActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    private final HashMap<String, Object> injectedFields = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while super.onCreate runs, and the previous one
        // is restored afterward, so listener registration in that window attaches to this
        // instance.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(this.injectorHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are set before super.onCreate runs, so the result code and info string are
        // already in place during base creation.
        this.verifyResultCode = this.getIntent().getIntExtra("verifyResultCode", -1);
        this.authInfo = this.getIntent().getStringExtra("authInfo");
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);

        // The layout is set after the notifier is restored; the override below still notifies
        // through injectorHelper, which leads to onViewChanged.
        this.setContentView(R.layout.activity_auth_result);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the layout is attached lets the lookups in onViewChanged find the
        // views; before setContentView, findViewById returns null.
        this.injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleLabel = (TextView)hasViews.internalFindViewById(R.id.tv_navigation_label);
        this.failTipView = (TextView)hasViews.internalFindViewById(R.id.tv_auth_fail_tip);
        this.idTypeView = (TextView)hasViews.internalFindViewById(R.id.tv_auth_success_idtype);
        this.nameView = (TextView)hasViews.internalFindViewById(R.id.tv_auth_success_name);
        this.idNoView = (TextView)hasViews.internalFindViewById(R.id.tv_auth_success_idno);
        this.resultImage = (ImageView)hasViews.internalFindViewById(R.id.iv_auth_result);
        this.successLayout = (LinearLayout)hasViews.internalFindViewById(R.id.ll_auth_success);
        View view = hasViews.internalFindViewById(R.id.bt_confirm);
        View view_ = hasViews.internalFindViewById(R.id.do_back);
        // The null checks let a layout without these ids load without a crash; both buttons lead
        // to the same exit logic.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthResultActivity_.this.exitAuthFlow();
                }
            });
        }

        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthResultActivity_.this.exitAuthFlow();
                }
            });
        }

        // initView must come after the lookups above, because it sets text, images and visibility
        // on those fields.
        this.initView();
    }
}

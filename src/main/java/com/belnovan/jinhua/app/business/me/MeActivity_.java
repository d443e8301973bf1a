/*
 * Binds `MeActivity`'s view fields and click handlers whenever a content view is set. `onCreate`
 * briefly makes this instance's notifier the static current one and registers the activity with
 * it. It then restores the previous notifier and inflates `activity_me`. Each `setContentView`
 * overload calls `notifyViewChanged`, which reaches `onViewChanged` on this registered listener.
 * That method looks up the views and wires taps to real-name authentication, nickname editing and
 * two back controls, then calls `initView` last. Because of this order, `initView` and the later
 * `onResume` find the fields already set.
 */
package com.belnovan.jinhua.app.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.account.AccountNavigator;
import com.belnovan.jinhua.app.ui.widget.PortraitView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class MeActivity_ extends MeActivity implements HasViews, OnViewChangedListener {
    public MeActivity_() {
        new HashMap<>();
    }

    public void onCreate(Bundle bundle) {
        // Make this activity's notifier current while the base onCreate runs
        OnViewChangedNotifier viewChangeNotifier = this.viewChangeNotifier;
        // The previous current notifier is saved so it can be restored after `super.onCreate`,
        // leaving the static slot as it was before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.a;
        OnViewChangedNotifier.a = viewChangeNotifier;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.a = previousNotifier;

        // The layout must be set after `super.onCreate`; it is this call that triggers the binding
        // through the notifier.
        this.setContentView(R.layout.activity_me);
    }

    /**
     * Field initializers run before the constructor body, so this notifier already exists when
     * `onCreate` installs it.
     */
    public final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's assignment picks `T`, and a view of a different type fails
        // with `ClassCastException` there, not here.
        return (T) this.findViewById(id);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content change rebinds every field and reruns `initView` through
        // `onViewChanged`.
        this.viewChangeNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleLabel = (TextView) hasViews.internalFindViewById(R.id.tv_navigation_label);
        this.avatarView = (PortraitView) hasViews.internalFindViewById(R.id.iv_avatar);
        this.phoneView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_phone);
        this.nameView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_name);
        this.idTypeView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_id_type);
        this.idNoView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_idno);
        this.authStatusView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_auth);
        this.toAuthView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_to_auth);
        this.nicknameView = (TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_nickname);
        View view_do_back = hasViews.internalFindViewById(R.id.do_back);
        View view_back_btn = hasViews.internalFindViewById(R.id.back_btn);
        // Each listener is attached only if its view exists in the current layout; a missing id
        // leaves that field null and skips it without error.
        if (this.toAuthView != null) {
            this.toAuthView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.toRealNameAuth(MeActivity_.this);
                }
            });
        }
        if (this.nicknameView != null) {
            this.nicknameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeActivity_.this.startActivity(new Intent(MeActivity_.this, ChangeNicknameActivity_.class));
                }
            });
        }
        // Both `do_back` and `back_btn` close the screen, so either id can appear in the layout.
        if (view_do_back != null) {
            view_do_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeActivity_.this.finish();
                }
            });
        }
        if (view_back_btn != null) {
            view_back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeActivity_.this.finish();
                }
            });
        }
        // Runs after binding so `initView` can safely use `titleLabel`.
        this.initView();
    }
}

/*
 * Binds the auth selection screen's two option rows and its back button. onCreate applies the
 * ImmersionBar calls, runs super.onCreate under this activity's view notifier, and then sets the
 * layout. Setting the layout triggers onViewChanged, where the citizen card row opens
 * CitizenCardAuthActivity_, the ID card row opens UserAuthNewActivity_, and back finishes the
 * screen. Starting either flow does not finish this screen, which AuthResultActivity later closes
 * through ActivityHolder after a successful result.
 */
package com.belnovan.jinhua.app.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvitix.jhsmk.R;
import com.gyf.immersionbar.ImmersionBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class AuthSelectActivity_ extends AuthSelectActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    private final HashMap<String, Object> injectedFields = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(this.injectorHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The bar is configured before super.onCreate and before any content view exists.
        ImmersionBar immersionBar1 = ImmersionBar.with(this);
        immersionBar1.d(true);
        immersionBar1.k(R.color.white);
        immersionBar1.l(true, 0.2f);
        immersionBar1.f();
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps registrations made after this point from attaching
        // to this activity's injectorHelper.
        OnViewChangedNotifier.replaceNotifier(previousValue);

        this.setContentView(R.layout.activity_auth_select);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification after the layout is attached is what runs onViewChanged, so every way
        // of setting content binds the rows and back button.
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
        this.citizenCardLayout = (LinearLayout)hasViews.internalFindViewById(R.id.ll_citizen_card);
        this.idCardLayout = (LinearLayout)hasViews.internalFindViewById(R.id.ll_id_card);
        View view = hasViews.internalFindViewById(R.id.do_back);
        // Listeners attach only to rows found in the layout; a missing id leaves that option
        // without a click handler instead of throwing.
        if (this.citizenCardLayout != null) {
            this.citizenCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = AuthSelectActivity_.this;
                    // No extras are passed; the citizen card screen fills its fields from the
                    // AUTH_INFO_CACHE preference in its own onCreate.
                    context.startActivity(new Intent(context, CitizenCardAuthActivity_.class));
                }
            });
        }

        if (this.idCardLayout != null) {
            this.idCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = AuthSelectActivity_.this;
                    // The ID card option uses a separate activity, started the same way with a
                    // plain intent.
                    context.startActivity(new Intent(context, UserAuthNewActivity_.class));
                }
            });
        }

        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back only finishes this screen and stores nothing, unlike the result
                    // screen's exit path.
                    AuthSelectActivity_.this.finish();
                }
            });
        }
    }
}

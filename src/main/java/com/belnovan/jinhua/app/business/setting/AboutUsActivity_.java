/*
 * Binds the about screen's views and gives each row a click action: three rows open remote pages
 * through AccountNavigator.openWeb, one opens a bundled asset the same way, one opens the dialer,
 * and the back view finishes the activity. Setting the layout in onCreate triggers onViewChanged,
 * which ends by calling initView so the labels are filled only after binding.
 */
package com.belnovan.jinhua.app.business.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import d.e.a.a.g.AccountNavigator;

import i.a.a.d.HasViews;
import i.a.a.d.OnViewChangedListener;
import i.a.a.d.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint({"NonConstantResourceId"})
public final class AboutUsActivity_ extends AboutUsActivity implements HasViews, OnViewChangedListener {

    // Receives this activity as its listener in onCreate and is notified by each setContentView
    // overload.
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The instance notifier must be current when registerOnViewChangedListener runs; the
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout runs onViewChanged, so the views and labels are ready only after this
        // line.
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvNaviLabel = (TextView) hasViews.internalFindViewById(R.id.tv_navigation_label);
        tvVersion = (TextView) hasViews.internalFindViewById(R.id.text_version);
        View llOfficialWeb = hasViews.internalFindViewById(R.id.ll_Official_web);
        View llServicePhone = hasViews.internalFindViewById(R.id.ll_service_phone);
        View llCopyrightInfo = hasViews.internalFindViewById(R.id.ll_copyright_info);
        View llRegisterAgreement = hasViews.internalFindViewById(R.id.ll_register_agreement);
        View llPriveteAgreement = hasViews.internalFindViewById(R.id.ll_private_agreement);
        View doBack = hasViews.internalFindViewById(R.id.do_back);
        // Each listener is attached only when its row exists in the layout, so a missing id leaves
        // that row without an action instead of failing.
        if (llOfficialWeb != null) {
            llOfficialWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.openWeb((Activity) AboutUsActivity_.this, "https://www.citycard.example/", false, false);
                }
            });
        }
        if (llServicePhone != null) {
            llServicePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    AboutUsActivity_.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:0000-00000000")));
                }
            });
        }
        if (llCopyrightInfo != null) {
            llCopyrightInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This row loads a page bundled in the app's assets instead of one from the
                    // network.
                    AccountNavigator.openWeb((Activity) AboutUsActivity_.this, "file:///android_asset/copyright_info.html", false, false);
                }
            });
        }
        if (llRegisterAgreement != null) {
            llRegisterAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.openWeb((Activity) AboutUsActivity_.this, "https://app.citycard.example/wiki/protocol/register.html", false, false);
                }
            });
        }
        if (llPriveteAgreement != null) {
            llPriveteAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountNavigator.openWeb((Activity) AboutUsActivity_.this, "https://app.citycard.example/wiki/protocol/privacy.html", false, false);
                }
            });
        }
        if (doBack != null) {
            doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.finish();
                }
            });
        }
        // initView dereferences tvNaviLabel and tvVersion, so it has to come after they are bound
        // above.
        initView();
    }

    public AboutUsActivity_() {
        new HashMap<>();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three overloads notifies after the superclass sets the layout, so any way of
        // setting content rebinds views and reruns initView.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }
}

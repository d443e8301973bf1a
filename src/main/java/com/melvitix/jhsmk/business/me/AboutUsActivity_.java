package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;

import app.pool.AppUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class AboutUsActivity_
        extends AboutUsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener that init_ registers. It is notified after each setContentView call, and
     * without that registration onViewChanged would never bind anything.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AboutUsActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 临时替换当前的视图变化通知器
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        // OnViewChangedNotifier.a points at this activity's notifier only while init_ and super.onCreate run. It is
        // restored before the layout is set.
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration has to happen while this activity's notifier is the current one, so the
        // activity is added to its own notifier and not to the previous one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still reaches onViewChanged after the previous notifier is restored, because the
        // overridden setContentView notifies onViewChangedNotifier_ directly, not the current
        // notifier.
        setContentView(R.layout.activity_about_us);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the super call means the layout's views exist when onViewChanged
        // looks them up.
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
        // Every lookup goes through internalFindViewById, so a view missing from the layout gives
        // null, and the null checks below then skip that view's listener.
        versionText = hasViews.internalFindViewById(R.id.text_version);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_ll_Official_web = hasViews.internalFindViewById(R.id.ll_Official_web);
        View view_ll_service_phone = hasViews.internalFindViewById(R.id.ll_service_phone);
        View view_ll_copyright_info = hasViews.internalFindViewById(R.id.ll_copyright_info);
        View view_ll_register_agreement = hasViews.internalFindViewById(R.id.ll_register_agreement);
        View view_ll_private_agreement = hasViews.internalFindViewById(R.id.ll_private_agreement);
        View view_tv_icp = hasViews.internalFindViewById(R.id.tv_icp);

        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.doBack();
                }
            });
        }

        if (view_ll_Official_web != null) {
            view_ll_Official_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser("https://www.cityservice.example/", false, false);
                }
            });
        }

        if (view_ll_service_phone != null) {
            view_ll_service_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is involved.
                    AboutUsActivity_.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100")));
                }
            });
        }

        if (view_ll_copyright_info != null) {
            view_ll_copyright_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser("https://app.cityservice.example/wiki/protocol/copyright_info.html", false, false);
                }
            });
        }

        if (view_ll_register_agreement != null) {
            view_ll_register_agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser("https://app.cityservice.example/wiki/protocol/register.html", false, false);
                }
            });
        }

        if (view_ll_private_agreement != null) {
            view_ll_private_agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser("https://app.cityservice.example/wiki/protocol/privacy.html", false, false);
                }
            });
        }

        if (view_tv_icp != null) {
            view_tv_icp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser("https://beian.miit.gov.cn/", false, false);
                }
            });
        }
        // Called last, once versionText and all listeners are set, so initView writes to a bound
        // view.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Answers HasViews lookups from this activity's own view hierarchy.
        return findViewById(id);
    }
}

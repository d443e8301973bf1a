/*
 * Binds `MyInviteCodeActivity`'s views and tap handlers, and overrides three of its methods to
 * move work between threads. `onCreate` makes this instance's notifier current while
 * `super.onCreate` runs, then restores the previous one. After that it sets
 * `activity_my_invite_code`; every `setContentView` overload then notifies this activity, and
 * `onViewChanged` runs. That method wires copy, share and close, then calls `initView`. From there
 * `loadInviteNum` moves to a background task. The base body calls `showInviteNum` or
 * `onLoadInviteNumFailed` virtually, and these overrides hop each result back to the UI thread.
 * `initView` therefore never blocks on the network.
 */
package com.belnovan.jinhua.app.business.me;

import android.app.Activity;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.account.UserSession;
import com.belnovan.jinhua.app.api.ApiResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class MyInviteCodeActivity_ extends MyInviteCodeActivity implements HasViews, OnViewChangedListener {
    public MyInviteCodeActivity_() {
        new HashMap<>();
    }

    public void onCreate(Bundle bundle) {
        // Make this activity's notifier current while the base onCreate runs
        OnViewChangedNotifier viewChangeNotifier = this.viewChangeNotifier;
        // Saving and restoring the current notifier keeps the static slot unchanged for code that
        // runs after this activity is created.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.a;
        OnViewChangedNotifier.a = viewChangeNotifier;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.a = previousNotifier;

        // Setting the layout after `super.onCreate` is what triggers `onViewChanged`, which binds
        // the fields that `initView` uses.
        this.setContentView(R.layout.activity_my_invite_code);
    }

    public final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) this.findViewById(id);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        this.inviteNumView = (TextView) hasViews.internalFindViewById(R.id.tv_invite_num);
        this.inviteCodeView = (TextView) hasViews.internalFindViewById(R.id.tv_my_invite_code);
        this.qrCodeView = (ImageView) hasViews.internalFindViewById(R.id.invite_code);
        View view_text_copy = hasViews.internalFindViewById(R.id.text_copy);
        View view_bt_invite = hasViews.internalFindViewById(R.id.bt_invite);
        View view_ic_close = hasViews.internalFindViewById(R.id.ic_close);

        if (view_text_copy != null) {
            view_text_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = MyInviteCodeActivity_.this;
                    ((ClipboardManager) activity.getSystemService("clipboard")).setText(UserSession.getUserInfo().getBase().getInviteCode());
                    RPTrack.n0(activity, "复制成功", Boolean.TRUE);
                }
            });
        }
        if (view_bt_invite != null) {
            view_bt_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the same download URL that the QR code encodes, built from the field
                    // that `initView` filled in.
                    AppContext.shareHelper.shareWeb(MyInviteCodeActivity_.this,
                            "https://app.cardservice.example/download?inviteCode=" + MyInviteCodeActivity_.this.inviteCode,
                            "城市服务app",
                            "您的好友邀请您去使用城市服务app");
                }
            });
        }
        if (view_ic_close != null) {
            view_ic_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyInviteCodeActivity_.this.finish();
                }
            });
        }

        // `initView` runs last so that `inviteCodeView` and `qrCodeView` are already bound when it
        // writes to them.
        this.initView();
    }

    @Override
    public void onLoadInviteNumFailed() {
        // The base body only shows a failure message, so it is posted to the UI thread with zero
        // delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyInviteCodeActivity_.super.onLoadInviteNumFailed();
            }
        }, 0L);
    }

    @Override
    public void loadInviteNum() {
        // Wraps the blocking request in a background task with zero delay, so this override
        // returns at once to `initView`.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void a() {
                try {
                    // Inside this call, `showInviteNum` and `onLoadInviteNumFailed` dispatch to
                    // this class's overrides, which post the UI work.
                    MyInviteCodeActivity_.super.loadInviteNum();
                } catch (Throwable e) {
                    // Any throwable from the request or the response handling goes to the thread's
                    // default uncaught-exception handler and is not silently dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showInviteNum(final ApiResponse inviteRst) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyInviteCodeActivity_.super.showInviteNum(inviteRst);
            }
        }, 0L);
    }
}

/*
 * Wires up the settings screen of SettingActivity. onCreate registers this activity with an
 * OnViewChangedNotifier so that setContentView fires onViewChanged, which binds the title and quit
 * button and attaches a click handler to each settings row that is present. The rows open other
 * activities, web pages or an update check, clear cached data and stored preferences, or start
 * sign-out. Sign-out has two stages: signOut posts to the server on a background thread, then
 * navigateToLogin clears the session and starts login on the UI thread.
 */
package com.belnovan.jinhua.app.business.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.business.login.ResetLoginPwdActivity_;

import d.h.a.g_2;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import shared.app.base.core.AppConfig;
import shared.app.base.core.api.ApiClient;
import shared.app.base.core.util.AccountNavigator;
import shared.app.base.core.util.PreferenceStore;
import shared.app.base.core.util.UserSession;
import shared.app.base.core.widget.update.UpdateChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Properties;

public final class SettingActivity_ extends SettingActivity implements HasViews, OnViewChangedListener {
    public static final int unusedFlag = 0;
    public final OnViewChangedNotifier viewInjector;

    public SettingActivity_() {
        new HashMap();
        this.viewInjector = new OnViewChangedNotifier();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // viewInjector must be the current notifier when this activity registers; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView notifies viewInjector, which calls onViewChanged; that is
        // where bt_quit and tv_navigation_label get assigned, so this must come after the
        // registration above.
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.tv_navigation_label = (TextView) viewFinder.internalFindViewById(R.id.tv_navigation_label);
        this.bt_quit = (Button) viewFinder.internalFindViewById(R.id.bt_quit);
        View findViewById = viewFinder.internalFindViewById(R.id.ll_modify_phone);
        View findViewById2 = viewFinder.internalFindViewById(R.id.ll_modify_login_pwd);
        View findViewById3 = viewFinder.internalFindViewById(R.id.ll_pay_pwd);
        View findViewById4 = viewFinder.internalFindViewById(R.id.ll_clear_cache);
        View findViewById5 = viewFinder.internalFindViewById(R.id.ll_private_agreement);
        View findViewById6 = viewFinder.internalFindViewById(R.id.ll_register_agreement);
        View findViewById7 = viewFinder.internalFindViewById(R.id.ll_account_security);
        View findViewById8 = viewFinder.internalFindViewById(R.id.ll_check_update);
        View findViewById9 = viewFinder.internalFindViewById(R.id.do_back);
        if (findViewById != null) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = SettingActivity_.this;
                    context.startActivity(new Intent(context, ChangeBindPhoneActivity_.class));
                }
            });
        }
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = SettingActivity_.this;
                    context.startActivity(new Intent(context, ResetLoginPwdActivity_.class));
                }
            });
        }
        if (findViewById3 != null) {
            findViewById3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = SettingActivity_.this;
                    // Only a verified user reaches the trade-password reset; anyone else gets
                    // AccountNavigator.showVerifyPrompt instead of the new screen.
                    if (UserSession.isVerified()) {
                        context.startActivity(new Intent(context, ResetTradePwdActivity_.class));
                    } else {
                        AccountNavigator.showVerifyPrompt(context);
                    }
                }
            });
        }
        if (findViewById4 != null) {
            findViewById4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    // Uses the application context from AppContext.instance, not this activity,
                    // for both cache directories and for the config lookups below.
                    Context appContext = AppContext.instance;
                    RPTrack.m(appContext.getCacheDir());
                    RPTrack.m(appContext.getExternalCacheDir());
                    // AppConfig.instance is created on first use and given the application
                    // context, which the write below needs through config.context.getDir.
                    if (AppConfig.instance == null) {
                        (AppConfig.instance = new AppConfig()).context = appContext;
                    }
                    // drop every stored "temp" entry and write the config back
                    for (Object key : AppConfig.instance.getProperties().keySet()) {
                        String name = key.toString();
                        if (name.startsWith("temp")) {
                            String[] keys = {name};
                            if (AppConfig.instance == null) {
                                (AppConfig.instance = new AppConfig()).context = appContext;
                            }
                            AppConfig config = AppConfig.instance;
                            Properties properties = config.getProperties();
                            for (String removedKey : keys) {
                                properties.remove(removedKey);
                            }
                            // For each matching key the whole properties set is written to the
                            // file named config inside the private config directory (mode 0 is
                            // Context.MODE_PRIVATE); with three temp keys the file is written
                            // three times, each write replacing the last.
                            FileOutputStream stream = null;
                            try {
                                File dir = config.context.getDir("config", 0);
                                File file = new File(dir, "config");
                                stream = new FileOutputStream(file);
                                properties.store(stream, null);
                                stream.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                RPTrack.g(stream);
                            }
                        }
                    }
                    // Clears every entry in PreferenceStore's preferences; apply() writes to disk
                    // asynchronously, so the message below does not wait for it.
                    PreferenceStore.getInstance().preferences.edit().clear().apply();
                    RPTrack.n0(activity_, "缓存已经清除", Boolean.TRUE);
                }
            });
        }
        if (findViewById5 != null) {
            findViewById5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    AccountNavigator.openWebPage(activity_, "https://app.portal.example/wiki/protocol/privacy.html", false, false);
                }
            });
        }
        if (findViewById6 != null) {
            findViewById6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    AccountNavigator.openWebPage(activity_, "https://app.portal.example/wiki/protocol/register.html", false, false);
                }
            });
        }
        if (findViewById7 != null) {
            findViewById7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    // Unlike the two agreement rows, the account-security page is opened with the
                    // first flag set to true.
                    AccountNavigator.openWebPage(activity_, "https://app.portal.example/security/center", true, false);
                }
            });
        }
        if (findViewById8 != null) {
            findViewById8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    new UpdateChecker(activity_, true).check(true);
                }
            });
        }
        if (this.bt_quit != null) {
            this.bt_quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    // The wait dialog shown here is hidden by navigateToLogin, which runs only
                    // after the sign-out request returns.
                    activity_.showWaitDialog("正在退出登录");
                    activity_.signOut();
                }
            });
        }
        if (findViewById9 != null) {
            findViewById9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.finish();
                }
            });
        }
        g_2.n(this).d(true).k(R.color.white).l(true, 0.2f).f();
        this.tv_navigation_label.setText("设置");
        // 0 is View.VISIBLE and 8 is View.GONE, so a signed-out user gets no quit button and no
        // space kept for it.
        this.bt_quit.setVisibility(UserSession.isLogin() ? 0 : 8);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    /**
     * Called from the signOut background task, so it posts to the UI thread; the session is
     * cleared before the one-key login flow starts, so login begins with no signed-in user.
     */
    public void navigateToLogin() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = SettingActivity_.this;
                activity.hideWaitDialog();
                UserSession.clearSession();
                AccountNavigator.startOneKeyLogin(activity.getCmccTokenListener(activity), activity.getThemeBuilder(activity));
            }
        }, 0L);
    }

    /**
     * Posts an empty JSON body to /user/base/signOut on a background thread and then calls
     * navigateToLogin; if ApiClient.post throws, navigateToLogin is skipped and the throwable goes
     * to the default uncaught-exception handler.
     */
    public void signOut() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SettingActivity_ activity_ = SettingActivity_.this;
                    ApiClient.post("/user/base/signOut", new JSONObject(), Boolean.TRUE);
                    activity_.navigateToLogin();
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }
}

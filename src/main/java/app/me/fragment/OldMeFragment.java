/*
 * Builds the older "me" screen from fragment_old_me, using the same AndroidAnnotations view-change
 * callbacks as MeFragment but binding into the view fields that MeBaseFragment declares and draws.
 * onCreate registers this fragment with its own notifier, and onCreateView keeps the root in
 * contentView. onViewCreated then fires the notifier, so onViewChanged fills nickNameView,
 * phoneView, authLogoView, avatarView, noLoginLayout and loginButton and wires the entry clicks.
 * The inherited refreshUserInfo then toggles linear_base_info and bt_login by login state, and
 * onDestroyView clears those references.
 */
package app.me.fragment;

import app.pool.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.login.GestureLockCheckActivity_;
import com.melvitix.jhsmk.business.main.MainOldActivity;
import com.melvitix.jhsmk.business.me.AboutUsActivity_;
import com.melvitix.jhsmk.business.me.MeActivity_;
import com.melvitix.jhsmk.business.setting.SettingActivity_;
import com.melvitix.jhsmk.listener.PhoneCMCCListener;
import com.melvitix.jhsmk.widget.CircleImageView;

import app.common.UserSession;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

/**
 * 我的页面Fragment
 */
@SuppressLint("NonConstantResourceId")
public final class OldMeFragment extends MeBaseFragment implements HasViews, OnViewChangedListener {
    public View contentView;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public OldMeFragment() {
        new HashMap<>();
    }

    /**
     * Lets the anonymous runnable reach the private superRefreshUserInfo. Calling refreshUserInfo
     * there would post the task again without end.
     */
    public static void callSuperRefreshUserInfo(OldMeFragment fragment) {
        fragment.superRefreshUserInfo();
    }

    /**
     * Runs the inherited refresh on the UI thread.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        // Posts with an empty id and zero delay, so MeBaseFragment's view updates run on the main
        // thread whichever thread requests them.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OldMeFragment.callSuperRefreshUserInfo(OldMeFragment.this);
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView = this.contentView;
        // Null before onCreateView stores the root and after onDestroyView, so any lookup at those
        // times yields null and its binding is skipped.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while registering for view callbacks
        OnViewChangedNotifier notifier = this.onViewChangedNotifier;
        // Makes this fragment's notifier current only for the duration of super.onCreate, then
        // restores the previous one so it is not left current for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflates fragment_old_me only if the superclass returned no view. attachToRoot is false
        // because the fragment manager attaches the view.
        if ((contentView = super.onCreateView(inflater, group, bundle)) == null) {
            contentView = inflater.inflate(R.layout.fragment_old_me, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Clears exactly the view fields that MeBaseFragment.refreshUserInfo dereferences, so a
        // refresh must run only while the view exists.
        super.onDestroyView();
        contentView = null;
        nickNameView = null;
        phoneView = null;
        authLogoView = null;
        avatarView = null;
        noLoginLayout = null;
        loginButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nickNameView = (TextView) hasViews.internalFindViewById(R.id.tv_nickname);
        phoneView = (TextView) hasViews.internalFindViewById(R.id.tv_me_phone);
        authLogoView = (ImageView) hasViews.internalFindViewById(R.id.iv_auth_logo);
        avatarView = (CircleImageView) hasViews.internalFindViewById(R.id.iv_avatar);
        // linear_base_info becomes noLoginLayout, so the base refresh shows this block when logged
        // in and shows bt_login instead when logged out.
        noLoginLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_base_info);
        this.loginButton = (Button) hasViews.internalFindViewById(R.id.bt_login);
        View settingView = hasViews.internalFindViewById(R.id.iv_setting);
        View creditPointView = hasViews.internalFindViewById(R.id.ll_me_credit_point);
        View couponsView = hasViews.internalFindViewById(R.id.ll_card_coupons);
        View personalInfoView = hasViews.internalFindViewById(R.id.linear_personal_info);
        View billsView = hasViews.internalFindViewById(R.id.linear_bills);
        View cardManagerView = hasViews.internalFindViewById(R.id.linear_card_manager);
        View questionView = hasViews.internalFindViewById(R.id.linear_comment_question);
        View feedbackView = hasViews.internalFindViewById(R.id.linear_fadeBack);
        View aboutView = hasViews.internalFindViewById(R.id.linear_about_us);
        // Read back from the field just assigned, so the base class's visibility toggling and this
        // click listener act on the same button.
        Button loginButton = this.loginButton;
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If gesture login is ready, the gesture check opens. Otherwise the host is
                    // cast to MainOldActivity, which fails for any other host, and PGWGetMobile
                    // runs with AppUtils.loginIfNeeded only when nobody is logged in.
                    Fragment fragment = OldMeFragment.this;
                    if (UserSession.isGestureLoginReady()) {
                        AppUtils.startActivityNewTask(GestureLockCheckActivity_.class);
                    } else {
                        BaseActivity activity = (MainOldActivity) fragment.requireActivity();
                        PhoneCMCCListener listener = AppUtils::loginIfNeeded;
                        if (!UserSession.isLoggedIn()) {
                            activity.PGWGetMobile(listener);
                        }
                    }
                }
            });
        }
        if (settingView != null) {
            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivityNewTask(SettingActivity_.class);
                }
            });
        }
        // Credit points, coupons, bills and card manager open web pages with both openBrowser
        // flags true, while FAQ and feedback below pass false for both.
        if (creditPointView != null) {
            creditPointView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/old-app/module?type=03", true, true);
                }
            });
        }
        if (couponsView != null) {
            couponsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/old-app/module?type=06", true, true);
                }
            });
        }
        // Personal info opens MeActivity_, the same screen the invite-layout entry opens in
        // MeFragment.
        if (personalInfoView != null) {
            personalInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivityNewTask(MeActivity_.class);
                }
            });
        }
        if (billsView != null) {
            billsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/bill/list", true, true);
                }
            });
        }
        if (cardManagerView != null) {
            cardManagerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/card/pack", true, true);
                }
            });
        }
        if (questionView != null) {
            questionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/about/faq", false, false);
                }
            });
        }
        if (feedbackView != null) {
            feedbackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/about/feedback", false, false);
                }
            });
        }
        if (aboutView != null) {
            aboutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivityNewTask(AboutUsActivity_.class);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged for this fragment. It must follow onCreateView so that contentView
        // is set when the views are looked up.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Calls MeBaseFragment.refreshUserInfo directly, bypassing the override that reposts to the UI
     * thread.
     */
    private void superRefreshUserInfo() {
        super.refreshUserInfo();
    }
}

/*
 * Builds the current "me" screen from the fragment_me layout, binding its views and click handlers
 * through the AndroidAnnotations view-change callbacks. onCreate registers this fragment with its
 * own OnViewChangedNotifier, and onCreateView keeps the inflated root in contentView.
 * onViewCreated then fires the notifier, so onViewChanged looks up each view through
 * internalFindViewById and wires the entries: login, settings, account screens, web pages opened
 * with AppUtils.openBrowser, and the banner. refreshUserInfo reposts the inherited refresh onto
 * the UI thread, and onDestroyView drops the view references.
 */
package app.me.fragment;

import app.pool.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.login.GestureLockCheckActivity_;
import com.melvitix.jhsmk.business.main.MainActivity;
import com.melvitix.jhsmk.business.me.AboutUsActivity_;
import com.melvitix.jhsmk.business.me.BindInviteCodeActivity_;
import com.melvitix.jhsmk.business.me.MeActivity_;
import com.melvitix.jhsmk.business.me.MyInviteCodeActivity_;
import com.melvitix.jhsmk.business.setting.SettingActivity_;
import com.melvitix.jhsmk.listener.PhoneCMCCListener;
import com.melvitix.jhsmk.widget.CircleImageView;

import app.common.UserSession;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class MeFragment extends MeFragmentBase implements HasViews, OnViewChangedListener {
    public View contentView;
    /**
     * Kept per instance so that onCreate can make it current while registering, and onViewCreated
     * can notify only this fragment's listener.
     */
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public MeFragment() {
        new HashMap<>();
    }

    /**
     * Static bridge the runnable in refreshUserInfo uses to reach the private
     * superRefreshUserInfo. Calling refreshUserInfo itself there would post the task again without
     * end.
     */
    public static void callSuperRefreshUserInfo(MeFragment fragment) {
        fragment.superRefreshUserInfo();
    }

    /**
     * Runs the inherited refresh on the UI thread.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        // Posts with an empty id and zero delay, so whichever thread asks for a refresh, such as
        // the host activity's refresh listener, the inherited refresh runs on the main thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MeFragment.callSuperRefreshUserInfo(MeFragment.this);
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView = this.contentView;
        // Returns null until onCreateView has stored the root and again after onDestroyView clears
        // it, which is why each binding in onViewChanged is null-checked.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while registering for view callbacks
        OnViewChangedNotifier notifier = this.onViewChangedNotifier;
        // replaceNotifier returns the notifier that was current. It is restored after
        // super.onCreate so that components registering later are not attached to this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The superclass may supply a view. Only when it returns null is fragment_me inflated,
        // without attaching to the container, because the fragment manager adds it.
        if ((contentView = super.onCreateView(inflater, group, bundle)) == null) {
            contentView = inflater.inflate(R.layout.fragment_me, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The fragment outlives its view, so each bound reference is cleared to let the old
        // hierarchy be released and to make internalFindViewById return null.
        super.onDestroyView();
        contentView = null;
        nickNameView = null;
        mobileView = null;
        authIcon = null;
        avatarView = null;
        loginLayout = null;
        userLayout = null;
        inviteLayout = null;
        bannerView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once per view creation, triggered from onViewCreated. Lookups go through
        // internalFindViewById on contentView, so an id absent from the layout yields null.
        nickNameView = (TextView) hasViews.internalFindViewById(R.id.tv_nickname);
        mobileView = (TextView) hasViews.internalFindViewById(R.id.tv_me_phone);
        authIcon = (ImageView) hasViews.internalFindViewById(R.id.iv_auth_logo);
        avatarView = (CircleImageView) hasViews.internalFindViewById(R.id.iv_avatar);
        loginLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_me_no_login);
        userLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_user_info);
        this.inviteLayout = (LinearLayout) hasViews.internalFindViewById(R.id.me_tv_info_enter);
        bannerView = (BGABanner) hasViews.internalFindViewById(R.id.banner_banner_content);
        View loginView = hasViews.internalFindViewById(R.id.bt_login);
        View settingView = hasViews.internalFindViewById(R.id.iv_setting);
        View creditPointView = hasViews.internalFindViewById(R.id.ll_me_credit_point);
        View billView = hasViews.internalFindViewById(R.id.ll_me_bill);
        View cardPackView = hasViews.internalFindViewById(R.id.ll_me_card_pack);
        View couponsView = hasViews.internalFindViewById(R.id.ll_card_coupons);
        View questionView = hasViews.internalFindViewById(R.id.ll_me_question);
        View feedbackView = hasViews.internalFindViewById(R.id.ll_me_feeback);
        View aboutView = hasViews.internalFindViewById(R.id.ll_me_about);
        View myInviteCodeView = hasViews.internalFindViewById(R.id.ll_me_invite);
        View bindInviteCodeView = hasViews.internalFindViewById(R.id.ll_me_bind_invite_code);
        if (loginView != null) {
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If gesture login is ready, the gesture check screen opens. Otherwise the
                    // host must be a MainActivity, and PGWGetMobile is called with
                    // AppUtils.loginIfNeeded as callback only when no user is logged in. A
                    // logged-in user without gesture login therefore gets no action.
                    Fragment fragment = MeFragment.this;
                    if (UserSession.isGestureLoginReady()) {
                        AppUtils.startActivityNewTask(GestureLockCheckActivity_.class);
                    } else {
                        BaseActivity activity = (MainActivity) fragment.requireActivity();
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
        LinearLayout inviteLayout = this.inviteLayout;
        if (inviteLayout != null) {
            inviteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivityNewTask(MeActivity_.class);
                }
            });
        }
        // Credit points, bills, card pack and coupons open web pages with both openBrowser flags
        // true, while the FAQ and feedback entries below pass both flags false.
        if (creditPointView != null) {
            creditPointView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/old-app/module?type=03", true, true);
                }
            });
        }
        if (billView != null) {
            billView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/bill/list", true, true);
                }
            });
        }
        if (cardPackView != null) {
            cardPackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openBrowser("https://app.citycard.example/card/pack", true, true);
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
        // The two invite-code entries go through startActivityLoginRequired, whereas the settings,
        // info and about screens use startActivityNewTask.
        if (myInviteCodeView != null) {
            myInviteCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivityLoginRequired(MyInviteCodeActivity_.class);
                }
            });
        }
        if (bindInviteCodeView != null) {
            bindInviteCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivityLoginRequired(BindInviteCodeActivity_.class);
                }
            });
        }
        // The banner is configured after all listeners are set. bannerView is used without a null
        // check, so fragment_me must contain banner_banner_content or binding ends in a
        // NullPointerException.
        RegistrationObserver.setEntryType("1");
        bannerView.setAdapter(new BannerImageAdapter(this));
        bannerView.setDelegate(BannerClickListener.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must follow super.onViewCreated and the contentView assignment in onCreateView, since
        // onViewChanged finds every view through contentView.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Calls the inherited refreshUserInfo directly, bypassing this class's override that would
     * post again.
     */
    private void superRefreshUserInfo() {
        super.refreshUserInfo();
    }
}

/*
 * Shows the Me page: a login prompt, or the user's nickname, masked phone, avatar and verification
 * icon, plus a banner strip. createDataSource wires three HomeViewModel LiveData fields to
 * observers that redraw the profile, handle a failed load and fill the banner. Refreshes run on
 * resume, 200 ms later through UserInfoRefreshTask, and whenever the fragment becomes visible
 * again, which also reloads the type "1" banners.
 */
package app.me.fragment;

import android.view.View;
import app.pool.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.User;
import com.melvitix.jhsmk.listener.GetUserInfoListener;
import com.melvitix.jhsmk.widget.CircleImageView;
import com.elterix.transit.Transit;

import app.common.UserSession;
import app.login.ui.CancellableFragment;

@SuppressLint("NonConstantResourceId")
public class MeFragmentBase extends CancellableFragment {
    public static final int FLAG_NONE = 0;
    public TextView nickNameView;
    public TextView mobileView;
    public ImageView authIcon;
    public CircleImageView avatarView;
    public LinearLayout loginLayout;
    public LinearLayout userLayout;
    public LinearLayout inviteLayout;
    public BGABanner bannerView;
    public HomeViewModel viewModel;
    public GetUserInfoListener userInfoListener;

    @Override
    public androidx.lifecycle.ViewModel createDataSource() {
        // Observers use the fragment itself as lifecycle owner. The view fields must be bound
        // before any value arrives, because the observers write to them directly.
        this.viewModel = AppUtils.getFragmentViewModel(this, HomeViewModel.class);
        this.viewModel.userInfoLoaded.observe(this, new UserInfoObserver(this));
        this.viewModel.userInfoStatus.observe(this, new InviteRefreshObserver(this));
        this.viewModel.bannerList.observe(this, new BannerDataObserver(this));
        return this.viewModel;
    }

    /**
     * Reads everything from UserSession, so call it after each change to the session to keep the
     * screen in step.
     */
    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            this.loginLayout.setVisibility(View.GONE);
            this.userLayout.setVisibility(View.VISIBLE);
            this.inviteLayout.setVisibility(View.VISIBLE);
            User user = UserSession.getUser();
            // With no base record, the layouts switch to logged-in but the text, avatar and icon
            // keep their previous values.
            if (user.getBase() == null) {
                return;
            }
            String nickName = user.getBase().getNickName();
            String mobileNo = user.getBase().getMobileNo();
            String imageUrl = user.getBase().getImageUrl();
            boolean isRealNameVerified = UserSession.isRealNameVerified();
            this.nickNameView.setText(nickName == null ? "未设置昵称" : nickName);
            Transit.setAccount(mobileNo, "");
            // Numbers of 8 or more characters keep the first three characters and everything from
            // index 7, so "13812345678" becomes "138****5678". Null or shorter numbers show blank.
            if (mobileNo == null || mobileNo.length() <= 7) {
                this.mobileView.setText("");
            } else {
                this.mobileView.setText(mobileNo.substring(0, 3) + "****" + mobileNo.substring(7));
            }
            // The avatar is loaded from the URL only when AppUtils.isNotEmpty holds for it. Otherwise the default
            // face is set directly.
            if (AppUtils.isNotEmpty(imageUrl)) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(imageUrl).placeholder(R.drawable.widget_default_face)).error(R.drawable.widget_default_face)).into(this.avatarView);
            } else {
                this.avatarView.setImageResource(R.drawable.widget_default_face);
            }
            this.authIcon.setImageResource(isRealNameVerified ? R.mipmap.ic_me_auth : R.mipmap.ic_me_no_auth);
            return;
        }
        this.avatarView.setImageResource(R.drawable.widget_default_face);
        this.loginLayout.setVisibility(View.VISIBLE);
        this.userLayout.setVisibility(View.GONE);
        this.inviteLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Only a change from hidden to shown refreshes; hiding does nothing beyond the superclass.
        if (!z) {
            refreshUserInfo();
            this.viewModel.loadBanners("1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh is posted on the shared handler 200 ms after resume instead of running at
        // once.
        BaseActivity.HANDLER.postDelayed(new UserInfoRefreshTask(this), 200);
    }
}

/*
 * Shows the signed-in user's nickname, masked phone number, avatar and real-name badge, or a login
 * prompt when nobody is signed in. createDataSource obtains a HomeViewModel and attaches a
 * RegistrationObserver to its userInfoLoaded data. onResume asks that view model to reload when an
 * access token exists, redraws the screen and registers refreshUserInfo with the host activity.
 * onHiddenChanged redraws when the fragment is shown again. Subclasses such as OldMeFragment bind
 * the public view fields before any refresh runs.
 */
package app.me.fragment;

import app.pool.AppUtils;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.User;
import com.melvitix.jhsmk.widget.CircleImageView;

import app.common.UserSession;
import app.login.ui.CancellableFragment;

/**
 * 我的页面Fragment
 */
@SuppressLint("NonConstantResourceId")
public class MeBaseFragment extends CancellableFragment {

    public static final int DEFAULT_VALUE;

    public HomeViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public androidx.lifecycle.ViewModel createDataSource() {
        // viewModel must be assigned here before onResume, which calls loadUserInfo on it.
        viewModel = AppUtils.getFragmentViewModel(this, HomeViewModel.class);
        viewModel.userInfoLoaded.observe(this, new RegistrationObserver(this));
        return viewModel;
    }

    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        // When logged in, noLoginLayout is made visible and loginButton hidden. When logged out it
        // is the reverse, and the avatar is reset to the default face.
        if (UserSession.isLoggedIn()) {
            noLoginLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            // If getBase() is null these empty strings remain. Being non-null, they show a blank
            // nickname rather than the placeholder text, and they still reach the Glide load.
            String nickName = "", mobileNo = "", imagePath = "";
            User user = UserSession.getUser();
            if (user.getBase() != null) {
                nickName = user.getBase().getNickName();
                mobileNo = user.getBase().getMobileNo();
                imagePath = user.getBase().getImageUrl();
            }
            boolean isAuth = UserSession.isRealNameVerified();
            nickNameView.setText(nickName == null ? "未设置昵称" : nickName);
            // Numbers longer than seven characters keep the first three characters and everything
            // from index 7, with four stars between: 13812345678 becomes 138****5678. Null or
            // shorter numbers show nothing.
            if (mobileNo != null && mobileNo.length() > 7) {
                phoneView.setText(mobileNo.substring(0, 3) + "****" + mobileNo.substring(7));
            } else {
                phoneView.setText("");
            }
            if (imagePath != null) {
                Glide.with(this).load(imagePath).placeholder(R.drawable.widget_default_face)
                        .error(R.drawable.widget_default_face).into(avatarView);
            }
            authLogoView.setImageResource(isAuth ? R.mipmap.ic_me_auth : R.mipmap.ic_me_no_auth);

        } else {
            avatarView.setImageResource(R.drawable.widget_default_face);
            noLoginLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty access token triggers a reload, whose result arrives through the observer
        // registered in createDataSource.
        if (!AppUtils.isEmpty(UserSession.getAccessToken())) {//如果用户已登录
            viewModel.loadUserInfo(); //重新加载用户信息
        }
        // isVisible() is false while the fragment is hidden, so a hidden fragment is redrawn later
        // by onHiddenChanged instead.
        if (isVisible()) {
            refreshUserInfo();
        }
        ((BaseActivity) requireActivity()).setUserInfoRefreshListener(this::refreshUserInfo);
    }


    public TextView nickNameView;

    public TextView phoneView;

    public ImageView authLogoView;

    public CircleImageView avatarView;

    public LinearLayout noLoginLayout;

    public Button loginButton;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the screen is redrawn here.
        if (!hidden) {
            refreshUserInfo();
        }
    }
}

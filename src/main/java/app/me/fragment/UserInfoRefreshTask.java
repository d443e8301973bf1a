package app.me.fragment;

import app.pool.AppUtils;

import app.common.UserSession;

import com.melvitix.jhsmk.api.base.BaseActivity;

import java.util.Objects;

/**
 * Posted 200 ms after each onResume of the fragment.
 */
public final class UserInfoRefreshTask implements Runnable {
    public final MineFragment2 fragment;

    public UserInfoRefreshTask(MineFragment2 mineFragment2) {
        this.fragment = mineFragment2;
    }

    @Override
    public final void run() {
        MineFragment2 mineFragment2 = this.fragment;
        Objects.requireNonNull(mineFragment2);
        // When AppUtils.isEmpty holds for the access token, no request is sent. The login cache is cleared and
        // the view redrawn at once.
        if (!AppUtils.isEmpty(UserSession.getAccessToken())) {
            mineFragment2.viewModel.loadUserInfo();
        } else {
            UserSession.clearLoginCache();
            mineFragment2.refreshUserInfo();
        }
        ((BaseActivity) mineFragment2.requireActivity()).setUserInfoRefreshListener(() -> mineFragment2.refreshUserInfo());
    }
}

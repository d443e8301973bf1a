package app.me.fragment;

import app.pool.AppUtils;

import app.common.UserSession;

import com.melvitix.jhsmk.api.base.BaseActivity;

import java.util.Objects;

/**
 * Posted 200 ms after each onResume of the fragment.
 */
public final class UserInfoRefreshTask implements Runnable {
    public final MeFragmentBase fragment;

    public UserInfoRefreshTask(MeFragmentBase meFragmentBase) {
        this.fragment = meFragmentBase;
    }

    @Override
    public final void run() {
        MeFragmentBase meFragmentBase = this.fragment;
        Objects.requireNonNull(meFragmentBase);
        // When AppUtils.isEmpty holds for the access token, no request is sent. The login cache is cleared and
        // the view redrawn at once.
        if (!AppUtils.isEmpty(UserSession.getAccessToken())) {
            meFragmentBase.viewModel.loadUserInfo();
        } else {
            UserSession.clearLoginCache();
            meFragmentBase.refreshUserInfo();
        }
        ((BaseActivity) meFragmentBase.requireActivity()).setUserInfoRefreshListener(() -> meFragmentBase.refreshUserInfo());
    }
}

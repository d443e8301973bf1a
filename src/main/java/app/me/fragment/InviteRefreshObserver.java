package app.me.fragment;

import app.common.UserSession;

import java.util.Objects;

/**
 * Fires on userInfoStatus, which HomeViewModel sets to "0" when loading user details fails. It
 * clears the login cache, then redraws.
 */
public final class InviteRefreshObserver implements androidx.lifecycle.Observer {
    public final MineFragment2 fragment;

    public InviteRefreshObserver(MineFragment2 mineFragment2) {
        this.fragment = mineFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment2 mineFragment2 = this.fragment;
        String str = (String) obj;
        int i = MineFragment2.FLAG_NONE;
        Objects.requireNonNull(mineFragment2);
        UserSession.clearLoginCache();
        mineFragment2.refreshUserInfo();
    }
}

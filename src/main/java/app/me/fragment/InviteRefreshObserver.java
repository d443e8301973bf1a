/*
 * Runs when HomeViewModel posts "0" after a failed user-info load. It clears the cached login and
 * then redraws the fragment from whatever UserSession reports afterwards.
 */
package app.me.fragment;

import app.common.UserSession;

import java.util.Objects;

public final class InviteRefreshObserver implements androidx.lifecycle.Observer {
    public final MeFragmentBase fragment;

    public InviteRefreshObserver(MeFragmentBase meFragmentBase) {
        this.fragment = meFragmentBase;
    }

    @Override
    public final void onChanged(Object obj) {
        MeFragmentBase meFragmentBase = this.fragment;
        String str = (String) obj;
        int i = MeFragmentBase.FLAG_NONE;
        Objects.requireNonNull(meFragmentBase);
        UserSession.clearLoginCache();
        meFragmentBase.refreshUserInfo();
    }
}

package app.me.fragment;

import app.pool.AppUtils;

import cn.jpush.android.api.JPushInterface;

import com.melvitix.jhsmk.listener.GetUserInfoListener;

import app.common.SpUtils;

/**
 * Runs once user details have loaded. It notifies the optional listener, redraws the profile, then
 * binds the push registration id.
 */
public final class UserInfoObserver implements androidx.lifecycle.Observer {
    public final MeFragmentBase fragment;

    public UserInfoObserver(MeFragmentBase meFragmentBase) {
        this.fragment = meFragmentBase;
    }

    @Override
    public final void onChanged(Object obj) {
        MeFragmentBase meFragmentBase = this.fragment;
        String str = (String) obj;
        GetUserInfoListener getUserInfoListener = meFragmentBase.userInfoListener;
        if (getUserInfoListener != null) {
            getUserInfoListener.getUserInfoSuccess();
        }
        meFragmentBase.refreshUserInfo();
        String string = SpUtils.getDefault().getString("registrationId", "");
        String registrationID = JPushInterface.getRegistrationID(meFragmentBase.requireActivity());
        // If AppUtils.isNotEmpty is false for the stored id, the id JPush reports now is used. The bind request is
        // sent only when AppUtils.isNotEmpty holds for the chosen id.
        if (!AppUtils.isNotEmpty(string)) {
            string = registrationID;
        }
        JPushInterface.getRegistrationID(meFragmentBase.requireActivity());
        if (AppUtils.isNotEmpty(string)) {
            meFragmentBase.viewModel.bindRegistrationId(string);
        }
    }
}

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
    public final MineFragment2 fragment;

    public UserInfoObserver(MineFragment2 mineFragment2) {
        this.fragment = mineFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment2 mineFragment2 = this.fragment;
        String str = (String) obj;
        GetUserInfoListener getUserInfoListener = mineFragment2.userInfoListener;
        if (getUserInfoListener != null) {
            getUserInfoListener.getUserInfoSuccess();
        }
        mineFragment2.refreshUserInfo();
        String string = SpUtils.getDefault().getString("registrationId", "");
        String registrationID = JPushInterface.getRegistrationID(mineFragment2.requireActivity());
        // If AppUtils.isNotEmpty is false for the stored id, the id JPush reports now is used. The bind request is
        // sent only when AppUtils.isNotEmpty holds for the chosen id.
        if (!AppUtils.isNotEmpty(string)) {
            string = registrationID;
        }
        JPushInterface.getRegistrationID(mineFragment2.requireActivity());
        if (AppUtils.isNotEmpty(string)) {
            mineFragment2.viewModel.bindRegistrationId(string);
        }
    }
}

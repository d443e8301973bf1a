package app.me.fragment;

import app.pool.AppUtils;

import cn.jpush.android.api.JPushInterface;

import app.common.SpUtils;

/**
 * Redraws the profile, then binds the push id. It uses the stored id when AppUtils.isNotEmpty holds for it,
 * otherwise the one JPush reports. Nothing is sent unless AppUtils.isNotEmpty holds.
 */
public final class RegistrationObserver implements androidx.lifecycle.Observer {
    public final MeBaseFragment fragment;

    /**
     * Which Me page is on screen ("1" is MeFragment); set each time its views are bound.
     */
    public static String entryType;

    public static void setEntryType(String type) {
        entryType = type;
    }

    public RegistrationObserver(MeBaseFragment meBaseFragment) {
        this.fragment = meBaseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MeBaseFragment meBaseFragment = this.fragment;
        String str = (String) obj;
        int i = MeBaseFragment.DEFAULT_VALUE;
        meBaseFragment.refreshUserInfo();
        String string = SpUtils.getDefault().getString("registrationId", "");
        String registrationID = JPushInterface.getRegistrationID(meBaseFragment.requireActivity());
        if (!AppUtils.isNotEmpty(string)) {
            string = registrationID;
        }
        if (AppUtils.isNotEmpty(string)) {
            meBaseFragment.viewModel.bindRegistrationId(string);
        }
    }
}

/*
 * Reacts to a successful nickname change in MeActivity. It hides the keyboard, closes the nickname
 * dialog if one is set, ends the loading state and redraws the user info; the emitted string is
 * not read.
 */
package app.me.fragment;

import app.common.KeyboardUtil;
import app.dialog.NicknameDialog;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.me.MeActivity;

public final class MeDialogObserver implements androidx.lifecycle.Observer {
    public final MeActivity activity;

    public MeDialogObserver(MeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        MeActivity meActivity = this.activity;
        String str = (String) obj;
        NicknameDialog nicknameDialog = meActivity.nickNameDialog;
        if (nicknameDialog != null) {
            // The lambda captures the dialog read above, so that dialog is the one dismissed even
            // if the activity's field changes during the 100 ms delay.
            KeyboardUtil.hideKeyboard(nicknameDialog.nickNameField.getEditText());
            // Close the dialog once the keyboard has been hidden
            BaseActivity.HANDLER.postDelayed(() -> nicknameDialog.dismiss(), 100L);
        }
        meActivity.dismissLoading();
        meActivity.refreshUserInfo();
    }
}

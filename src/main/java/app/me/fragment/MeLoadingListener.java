/*
 * Keeps the MeActivity for a nickname dialog listener; no NicknameListener methods are overridden
 * here.
 */
package app.me.fragment;

import app.dialog.NicknameDialog;

import com.melvitix.jhsmk.business.me.MeActivity;

public final class MeLoadingListener implements NicknameDialog.NicknameListener {
    public final MeActivity activity;

    public MeLoadingListener(MeActivity activity2) {
        this.activity = activity2;
    }
}

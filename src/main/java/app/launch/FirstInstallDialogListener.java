/*
 * Links the privacy agreement dialog to the launcher activity by implementing the dialog's Host
 * interface and holding that activity.
 */
package app.launch;

import com.melvitix.jhsmk.business.launch.LauncherActivity;

import app.dialog.PrivacyAgreementDialog;

/**
 * 第一次启动触发自定义Dialog的监听器
 */
public class FirstInstallDialogListener implements PrivacyAgreementDialog.Host {
    public final LauncherActivity activity;

    public FirstInstallDialogListener(LauncherActivity activity) {
        this.activity = activity;
    }


}

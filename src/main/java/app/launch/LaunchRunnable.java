/*
 * Chooses the launch path from a first-install flag in shared preferences. On first launch it
 * shows a non-cancelable privacy agreement dialog; otherwise it opens the advertise screen and
 * finishes the launcher.
 */
package app.launch;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.melvitix.jhsmk.business.launch.LauncherActivity;
import com.melvitix.jhsmk.business.main.AdvertiseActivity_;

import app.common.LazySingleton;
import app.common.SpUtils;
import app.dialog.PrivacyAgreementDialog;

/**
 * 启动页执行器：首次启动显示提示对话框，否则进入广告页
 */
public final class LaunchRunnable implements Runnable {
    public final LauncherActivity activity;

    public LaunchRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LauncherActivity a = activity;
        // The returned instance is not kept; only the call itself matters at this point.
        LazySingleton.getInstance();
        // 是否第一次启动APP
        boolean flag = SpUtils.getInstance("jinhua_update_sp")
            .getBoolean("jinhua_first_install", true);
        // 第一次启动APP：显示自定义Dialog
        if (flag) {
            final PrivacyAgreementDialog pd = new PrivacyAgreementDialog();
            pd.setCancelable(false); // 不可取消
            FragmentManager fragmentManager = a.getSupportFragmentManager();
            // 仅在FragmentManager可用时显示对话框
            if (!fragmentManager.isStateSaved()) {
                // Flushes queued fragment transactions before the isAdded check. When the state is
                // already saved, the dialog is skipped entirely, but the host below is still
                // assigned.
                fragmentManager.executePendingTransactions();
                if (!pd.isAdded()) {
                    pd.show(fragmentManager, "dialog_tip");
                }
            }
            // 自定义Dialog-监听器
            pd.host = new FirstInstallDialogListener(a);
        }
        // 第二次及之后：启动广告页
        else {
            // 进入广告页
            Intent intent = new Intent(a, AdvertiseActivity_.class);
            // The flag defaults to true when the key is absent, so only a stored false reaches
            // this branch.
            a.startActivity(intent);
            // 关闭启动页
            a.finish();
        }
    }


}

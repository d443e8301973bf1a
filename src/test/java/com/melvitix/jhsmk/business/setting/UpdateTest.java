package com.melvitix.jhsmk.business.setting;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.update.DownloadService;

import app.dialog.TipDialog;
import app.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Update check on SettingActivity_: a newer release is offered, its package is downloaded by DownloadService and
 * handed to the installer only when its MD5 is the release's apkSignature.
 */
public class UpdateTest extends AppTests {

    private JSONObject release;

    /** Release 1.3.7 is out; home has been opened (it sets the download folder) and the user has given the app access to storage. */
    @Before
    public void grantStorage() {
        release = server.state().addVersion("137", "1.3.7", "修复已知问题", false, "release 137".getBytes(StandardCharsets.UTF_8));
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.prepare();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /** "Check update" offers 1.3.7; "update" downloads it and the checked package goes to the installer. */
    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        SettingActivity_ activity = download();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(null, tip(activity));
    }

    /** A package whose MD5 is not the release's apkSignature is refused. */
    @Test
    public void alteredPackageIsRefused() throws Exception {
        String id = release.getString("downloadUrl").substring(release.getString("downloadUrl").lastIndexOf('/') + 1);
        server.state().uploads.get(id).data = "tampered".getBytes(StandardCharsets.UTF_8);
        SettingActivity_ activity = download();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("非法安装包!", tip(activity).tipText.getText().toString());
    }

    /** With this build's release (136) the latest, no update is offered and the user is told so. */
    @Test
    public void currentReleaseIsUpToDate() throws Exception {
        server.state().versions.remove(release);
        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        activity.findViewById(R.id.ll_check_update).performClick();
        waitFor(() -> tip(activity) != null && tip(activity).tipText != null);
        assertEquals("已经是最新新版本了!", tip(activity).tipText.getText().toString());
        assertNull(dialog(activity));
    }

    /** A forced update's dialog, rebuilt when the screen is recreated, still shows the log and offers only exit. */
    @Test
    public void forcedUpdateSurvivesRecreation() throws Exception {
        server.state().versions.remove(release);
        server.state().addVersion("138", "1.3.8", "必须更新", true, "release 138".getBytes(StandardCharsets.UTF_8));
        ActivityController<SettingActivity_> controller = Robolectric.buildActivity(SettingActivity_.class).setup();
        controller.get().findViewById(R.id.ll_check_update).performClick();
        waitFor(() -> dialog(controller.get()) != null && dialog(controller.get()).updateButton != null);
        UpdateDialog dialog = dialog(controller.recreate().get());
        assertEquals("必须更新", dialog.updateLogText.getText().toString());
        assertEquals(View.VISIBLE, dialog.exitButton.getVisibility());
        assertEquals(View.GONE, dialog.notNotifyButton.getVisibility());
    }

    /** Opens the settings, checks for an update, taps "update" in the dialog and runs the download service started. */
    private SettingActivity_ download() throws Exception {
        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        activity.findViewById(R.id.ll_check_update).performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).updateButton != null);
        UpdateDialog dialog = dialog(activity);
        assertEquals(release.getString("versionLog"), dialog.updateLogText.getText().toString());
        dialog.updateButton.performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(release.getString("downloadUrl"), service.getStringExtra("url"));
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static UpdateDialog dialog(SettingActivity_ activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialog) {
                return (UpdateDialog) f;
            }
        }
        return null;
    }

    private static TipDialog tip(SettingActivity_ activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog) {
                return (TipDialog) f;
            }
        }
        return null;
    }
}

package com.melvitix.jhsmk.business.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.guide.GuideActivity_;
import com.melvitix.jhsmk.business.main.AdvertiseActivity_;
import com.melvitix.jhsmk.business.main.MainActivity_;
import com.melvitix.jhsmk.business.main.MainOldActivity_;
import com.melvitix.jhsmk.business.main.PermissionNotifyActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.SpUtils;
import app.manager.ActivityStack;
import stub.server.StubServer;

/** The launch flow from the manifest's launcher: privacy dialog, permission notice and guide on a first start; the advert page after. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        SpUtils.instances.clear(); // the stores are cached statically: bind them to this test's (empty) preferences
        ActivityStack.instance.activities.clear();
    }

    /** First start: the privacy dialog; agree opens the permission notice, which opens the guide, which ends at home. */
    @Test
    public void firstStartAgreeLeadsThroughNoticeAndGuideToHome() throws Exception {
        LauncherActivity_ launcher = start(LauncherActivity_.class);
        DialogFragment tip = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("dialog_tip");
        assertNotNull("the privacy dialog is shown", tip);
        tip.getDialog().findViewById(R.id.text_sure).performClick();
        assertTrue(launcher.isFinishing());
        Activity notice = open(next(PermissionNotifyActivity_.class));
        notice.findViewById(R.id.bt_permission).performClick();
        Activity guide = open(next(GuideActivity_.class));
        guide.findViewById(R.id.image_experience_app).performClick();
        next(MainActivity_.class);
        assertTrue(guide.isFinishing());
    }

    /** Later start (old version chosen): the advert page shows the server's start advert and counts down to the old home. */
    @Test
    public void laterStartShowsTheAdvertThenCountsDownToHome() throws Exception {
        StubServer server = AppTests.startServer();
        try {
            SpUtils.getInstance("jinhua_update_sp").putBoolean("jinhua_first_install", false); // as home writes it
            SpUtils.getDefault().putBoolean("version_change", false); // as VersionChangeActivity writes it
            LauncherActivity_ launcher = start(LauncherActivity_.class);
            assertTrue(launcher.isFinishing());
            AdvertiseActivity_ advert = (AdvertiseActivity_) open(next(AdvertiseActivity_.class));
            String startAdvert = server.state().banners.stream().filter(b -> "4".equals(b.getString("type")))
                    .map(b -> b.getString("imgUrl")).findFirst().get();
            for (int i = 0; i < 100 && advert.viewModel.bannerUrl.getValue() == null; i++) {
                Thread.sleep(50); // the request runs on OkHttp's thread
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(startAdvert, advert.viewModel.bannerUrl.getValue());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("1s", advert.countdownText.getText().toString());
            next(MainOldActivity_.class);
            assertTrue(advert.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher as the manifest declares it and lets its LaunchRunnable (posted 500 ms late) run. */
    private LauncherActivity_ start(Class<LauncherActivity_> cls) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(cls.getName(), app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        return (LauncherActivity_) open(main.setClassName(app, cls.getName()));
    }

    private Activity open(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

package com.melvitix.jhsmk.business.setting;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.AppTests;

import app.common.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** Logout from the settings screen's quit button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class LogoutTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-in user quits: the server drops the token, the app forgets it and goes home. */
    @Test
    public void quitSignsOutOnTheServerAndInTheApp() throws Exception {
        AppTests.signIn(server, "13800000000");
        String token = UserSession.getAccessToken();

        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        assertEquals(View.VISIBLE, activity.quitButton.getVisibility());
        activity.quitButton.performClick();
        waitFor(activity::isFinishing);
        assertFalse(server.state().tokens.containsKey(token));
        assertEquals("", UserSession.getAccessToken());
        assertNotNull(shadowOf(activity.getApplication()).getNextStartedActivity()); // home
    }
}

package com.melvitix.jhsmk.business.setting;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melvitix.jhsmk.AppTests;

import app.common.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Logout from the settings screen's quit button. */
public class LogoutTest extends AppTests {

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

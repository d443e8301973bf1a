package com.action.loading;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.control.ActionControl;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Start-up of the CSII version: the splash (action Loading_SplashScreen), ClientVersionQry.do, then the home screen. */
public class SplashScreenTest extends AppTests {

    /** Started screens, destroyed after each test: the event dispatcher is static and would hand them the next test's events. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
    }

    private ActionControl control() {
        ActivityController<ActionControl> c = Robolectric.buildActivity(ActionControl.class);
        started.add(c);
        return c.setup().get();
    }

    private ActionActivity splash(ActionControl control) {
        Intent splashIntent = shadowOf(control).getNextStartedActivity();
        assertEquals("Loading_SplashScreen", splashIntent.getStringExtra(ActionActivity.KEY_ACTION_ID));
        ActivityController<ActionActivity> c = Robolectric.buildActivity(ActionActivity.class, splashIntent);
        started.add(c);
        return c.setup().get();
    }

    /** The installed version is the latest: the splash closes and the home screen opens. */
    @Test
    public void latestVersionGoesFromTheSplashToTheHomeScreen() throws Exception {
        ActionControl control = control();
        ActionActivity splash = splash(control);
        waitFor(splash::isFinishing);
        Intent home = shadowOf(control).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A newer version is offered with its notes; "更新" opens its download, then the home screen. */
    @Test
    public void newerVersionIsOfferedForDownload() throws Exception {
        JSONObject newer = server.state().addVersion("137", "1.3.7", "修复若干问题", false, "release 137".getBytes());
        try {
            ActionControl control = control();
            ActionActivity splash = splash(control);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(control).getNextStartedActivity().getComponent().getClassName());
            Intent download = shadowOf(control).getNextStartedActivity(); // started before the home screen
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(newer.getString("downloadUrl"), download.getDataString());
        } finally {
            server.state().versions.remove(newer);
        }
    }
}

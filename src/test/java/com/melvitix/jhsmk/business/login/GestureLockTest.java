package com.melvitix.jhsmk.business.login;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.business.main.MainActivity_;
import com.melvitix.jhsmk.business.setting.SettingActivity_;
import com.melvitix.jhsmk.widget.gesture.GestureLockView;

import app.common.SpUtils;
import app.common.UserSession;
import app.gesture.model.GestureCell;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The gesture lock: a pattern set on GestureLockSettingActivity_ unlocks GestureLockCheckActivity_ (quickSignIn). */
public class GestureLockTest extends AppTests {

    /**
     * The settings switch opens the pattern screen; the pattern drawn twice is saved and turns the lock on. On the
     * check screen a wrong pattern is refused with the attempts left, the saved one signs in again with a fresh token
     * and goes home.
     */
    @Test
    public void savedPatternUnlocksWithAFreshToken() throws Exception {
        AppTests.signIn(server, "13800000000");
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        settings.gestureSwitch.performClick();
        assertEquals(GestureLockSettingActivity_.class.getName(), nextScreen(settings));
        GestureLockSettingActivity_ setting = Robolectric.buildActivity(GestureLockSettingActivity_.class).setup().get();
        draw(setting.gestureLockView, 1, 2, 3, 5);
        assertEquals("再次输入以确认", setting.headerText.getText().toString());
        draw(setting.gestureLockView, 1, 2, 3, 5);
        assertTrue(setting.isFinishing());
        assertTrue(UserSession.isGestureLoginReady());

        String token = UserSession.getAccessToken();
        GestureLockCheckActivity_ check = Robolectric.buildActivity(GestureLockCheckActivity_.class).setup().get();
        draw(check.gestureLockView, 1, 2, 3, 6);
        assertEquals("密码错误，你还可以输入2次。", check.tipText.getText().toString());
        assertEquals(token, UserSession.getAccessToken());

        draw(check.gestureLockView, 1, 2, 3, 5);
        waitFor(() -> "1".equals(check.viewModel.loginResult.getValue()));
        assertNotEquals(token, UserSession.getAccessToken());
        assertEquals(MainActivity_.class.getName(), nextScreen(check));
    }

    /** A third wrong pattern turns the lock off and sends the user to the login screen, with no sign-in sent. */
    @Test
    public void thirdWrongPatternTurnsTheLockOff() throws Exception {
        AppTests.signIn(server, "13800000000");
        UserSession.isGestureLockOpen(); // as the settings screen does before the lock is set
        SpUtils.getDefault().putBoolean("gesture_pwd_open", true);
        SpUtils.getDefault().putString("gesture_pwd_save", "1235");
        String token = UserSession.getAccessToken();
        GestureLockCheckActivity_ check = Robolectric.buildActivity(GestureLockCheckActivity_.class).setup().get();
        for (int i = 0; i < 3; i++) {
            draw(check.gestureLockView, 7, 8, 9, 5);
        }
        assertTrue(check.isFinishing());
        assertFalse(UserSession.isGestureLoginReady());
        assertEquals(token, UserSession.getAccessToken());
        assertEquals(LoginActivity_.class.getName(), nextScreen(check));
    }

    /** Drags a finger over the given cells (1 to 9, row by row) and lifts it. */
    private static void draw(GestureLockView view, int... cells) throws InterruptedException {
        waitFor(() -> view.getRadius() > 0); // laid out
        long t = SystemClock.uptimeMillis();
        GestureCell cell = null;
        for (int i = 0; i < cells.length; i++) {
            cell = view.cells[(cells[i] - 1) / 3][(cells[i] - 1) % 3];
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cell.x, cell.y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cell.x, cell.y, 0));
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

/*
 * Tests the login screen with two cases, the seeded user and an unknown phone. Each case starts
 * signed out and goes through one helper that types the phone and a fixed password and taps login.
 * Results are read from the application's kept user, the static login flag and the latest dialog.
 */
package com.action.auth;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.util.NApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The CSII login (action Auth_Login: login.do, then TrsPassWordStateQry.do for a real-name user) against the stand-in. */
public class LoginTest extends AppTests {

    /**
     * isLogin is static and the session lives in the HttpClient singleton, so both would carry
     * over from earlier tests without this reset.
     */
    @Before
    public void signedOut() {
        AppConfig.isLogin = false;
        HttpClient.getInstance().clearSession();
    }

    private ActionActivity login(String phone) {
        ActionActivity activity = ActionTests.open("Auth_Login");
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc12345");
        // The helper idles the main looper after the click, so the login request has been started
        // when it returns.
        ActionTests.click(activity, R.id.btn_login);
        return activity;
    }

    /** The seeded real-name user logs in: the user with the trade password state and cards is kept, the screen closes. */
    @Test
    public void realNameUserLogsIn() throws Exception {
        ActionActivity activity = login("13800000000");
        NApplication app = (NApplication) RuntimeEnvironment.getApplication();
        // Login completes asynchronously, and the flag is set only when it has finished.
        waitFor(() -> AppConfig.isLogin);
        UserInfo user = app.getUserInfo();
        assertEquals("13800000000", user.getMobilePhone());
        assertEquals("330702199001011237", user.getIdNo());
        // The trade password state comes from the second request, so its value shows that both
        // calls ran.
        assertEquals("1", user.getTrsPwdState());
        assertFalse(user.getCardList().isEmpty());
        // The kept auth token embeds the phone number.
        assertTrue(app.getAuthToken().contains("13800000000"));
        assertTrue(activity.isFinishing());
    }

    /** An unknown phone is refused with the server's message and nobody is logged in. */
    @Test
    public void unknownPhoneIsRefused() throws Exception {
        ((NApplication) RuntimeEnvironment.getApplication()).setUserInfo(null);
        // The user is cleared first because the application object keeps it across tests, which
        // would make the null check below pass or fail on stale data.
        ActionActivity activity = login("13900000099");
        // The wait checks the message as well, so an older dialog cannot satisfy it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "用户不存在".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(AppConfig.isLogin);
        assertNull(((NApplication) RuntimeEnvironment.getApplication()).getUserInfo());
        // On refusal the login screen stays open.
        assertFalse(activity.isFinishing());
    }
}

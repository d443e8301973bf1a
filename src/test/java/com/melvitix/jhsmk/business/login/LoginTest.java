package com.melvitix.jhsmk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;

import app.common.UserSession;
import app.login.AccessTokenCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * SMS login on LoginActivity_. Its onCreate throws at its last line (the union secure keyboard's views are looked up
 * under a hidden blank name), after BaseActivity has registered it, the view model is wired and the views and click
 * listeners are bound; so the job is driven through those bound parts (mode toggle, send-code button, login button).
 */
public class LoginTest extends AppTests {

    /** The send button gets a code to the phone; a wrong code is refused, the code sent signs in and the token is saved. */
    @Test
    public void smsCodeSignsInAndSavesTheToken() throws Exception {
        UserSession.logout(); // the app's stores are static and outlive other test classes
        LoginActivity_ activity = start();
        String phone = "13800000000";
        activity.hintText.performClick(); // to code login
        assertTrue(activity.isCodeLogin);
        activity.accountField.setText(phone);
        activity.captchaTimer.performClick();
        waitFor(() -> "1".equals(activity.loginViewModel.smsResult.getValue()));
        String code = server.state().lastSmsCode(phone);

        activity.captchaField.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.bt_login).performClick();
        waitFor(() -> activity.loginViewModel.state.state == 2);
        assertNull(activity.loginViewModel.loginResult.getValue());
        assertEquals("", UserSession.getAccessToken());

        activity.captchaField.setText(code);
        activity.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "1".equals(activity.loginViewModel.loginResult.getValue()));
        assertFalse(UserSession.getAccessToken().isEmpty());
    }

    /**
     * Password login: the login button reads the password from the secure keyboard, which the blank keeps from being
     * built, so the sign-in goes out as the button sends it, through the app's client and the screen's own callback.
     * A wrong password leaves the user signed out; the right one saves the token and the user and closes the screen.
     */
    @Test
    public void passwordSignsInAndSavesTheUser() throws Exception {
        UserSession.logout();
        UserSession.clearLoginCache();
        LoginActivity_ activity = start();
        assertFalse(activity.isCodeLogin);
        activity.accountField.setText("13800000000");

        signIn(activity, "YWJjMTIzNDY="); // abc12346
        waitFor(() -> "0".equals(activity.loginViewModel.tokenResult.getValue()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());

        signIn(activity, "YWJjMTIzNDU="); // the seeded user's abc12345
        waitFor(() -> "1".equals(activity.loginViewModel.loginResult.getValue()));
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13800000000", UserSession.getMobileNo2());
        assertTrue(activity.isFinishing());
    }

    /** A phone number that is not 11 digits sends no code. */
    @Test
    public void shortPhoneGetsNoCode() throws Exception {
        LoginActivity_ activity = start();
        activity.hintText.performClick();
        activity.accountField.setText("1380000");
        activity.captchaTimer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertNull(activity.loginViewModel.smsResult.getValue());
        assertNull(server.state().lastSmsCode("1380000"));
    }

    private static LoginActivity_ start() {
        ActivityController<LoginActivity_> controller = Robolectric.buildActivity(LoginActivity_.class);
        try {
            controller.setup();
        } catch (RuntimeException keyboardViewsNotFound) {
            // see the class comment
        }
        controller.start().resume(); // the created screen goes on as it would, so its observers are active
        return controller.get();
    }

    /** What the login button sends in password mode, with the keyboard's cipher text given as {@code password}. */
    private static void signIn(LoginActivity_ activity, String password) {
        JSONObject params = new JSONObject();
        params.put("account", activity.accountField.getText());
        params.put("password", password);
        APIClient.getInstance().httpPost("/user/base/signIn", params, new AccessTokenCallback(activity.loginViewModel), true);
    }
}

package com.melvitix.jhsmk.business.login;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.api.http.APIClient;

import app.common.UserSession;
import app.login.UserLoginCallback;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Registration on RegisterActivity_. The register button reads both passwords from the screen's secure keyboards and
 * wants letters and digits in them; the keyboards' letters can't be reached (their keys are found by id under a hidden
 * blank resource type, as LoginTest says), so the registration goes out as that button sends it, through the screen's
 * own callback.
 */
public class RegisterTest extends AppTests {

    /** A new phone gets a type-01 code; with it the user is registered, signed in with the new user saved, and sent home. */
    @Test
    public void newPhoneRegistersAndIsSignedIn() throws Exception {
        UserSession.logout();
        UserSession.clearLoginCache();
        RegisterActivity_ activity = start();
        String phone = "13900000002";
        activity.phoneField.setText(phone);
        activity.captchaTimer.performClick();
        waitFor(() -> "1".equals(activity.viewModel.smsResult.getValue()));
        String code = server.state().lastSmsCode(phone);
        assertNotNull(code);
        activity.codeField.setText(code);

        register(activity, "YWJjZDEyMzQ=");
        waitFor(() -> "1".equals(activity.viewModel.loginResult.getValue()));
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getMobileNo());
        assertTrue(activity.isFinishing());
        assertNotNull(shadowOf(activity.getApplication()).getNextStartedActivity()); // home
    }

    /** A phone already registered gets no code. */
    @Test
    public void registeredPhoneGetsNoCode() throws Exception {
        RegisterActivity_ activity = start();
        activity.phoneField.setText("13800000000");
        activity.captchaTimer.performClick();
        waitFor(() -> activity.viewModel.state.state == 2);
        assertEquals(null, activity.viewModel.smsResult.getValue());
        assertEquals(null, server.state().lastSmsCode("13800000000"));
        assertFalse(activity.isFinishing());
    }

    /** What the register button sends once its checks pass, with both keyboards' cipher text given as {@code password}. */
    private static void register(RegisterActivity_ activity, String password) {
        JSONObject params = new JSONObject();
        params.put("phone", activity.phoneField.getText());
        params.put("code", activity.codeField.getText());
        params.put("userName", activity.phoneField.getText());
        params.put("password", password);
        params.put("passwordConfirm", password);
        APIClient.getInstance().httpPost("/user/base/registration", params, new UserLoginCallback(activity.viewModel), true);
    }

    private static RegisterActivity_ start() {
        return Robolectric.buildActivity(RegisterActivity_.class).setup().get();
    }
}

package com.melvitix.jhsmk.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.login.LoginActivity_;

import app.common.UserSession;
import app.login.LoginViewModel;
import app.login.SmsLoginCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Change the bound phone on ChangeBindPhoneActivity_: sendSms(03) to the new phone -> changeLoginPhone/v2 -> (real-named) face SDK -> aliCloudFaceCheck/v2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ChangePhoneTest {

    private StubServer server;
    private static final String NEW_PHONE = "13900000003";

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.baseUrl());
        UserSession.logout(); // the app's stores are static and outlive other test classes
        UserSession.clearLoginCache();
    }

    @After
    public void stopServer() {
        server.stop();
        ZIMFacade.resultCode = 1003;
    }

    /** The real-named seeded user confirms by face; the phone is changed, the user signed out and sent to login. */
    @Test
    public void realNamedUserChangesPhoneAfterFaceScan() throws Exception {
        signIn("13800000000");
        String userId = UserSession.getUser().getBase().getUserId();
        ZIMFacade.resultCode = 1000;
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        settings.findViewById(R.id.ll_modify_phone).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeBindPhoneActivity_.class.getName(), open.getComponent().getClassName());
        ChangeBindPhoneActivity_ activity = changePhone(open);
        waitFor(() -> activity.isFinishing());
        assertEquals(NEW_PHONE, server.state().users.get(userId).phone);
        assertNull(server.state().userByPhone("13800000000"));
        assertEquals("", UserSession.getAccessToken());
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    /** A user who is not real-named gets no face scan: the code alone changes the phone. */
    @Test
    public void userWithoutRealNameChangesPhoneByCode() throws Exception {
        String userId = server.state().addUser("13900000004", "123456").userId;
        signIn("13900000004");
        ChangeBindPhoneActivity_ activity = changePhone(null); // the face SDK would answer "interrupted"
        waitFor(() -> activity.isFinishing());
        assertEquals(NEW_PHONE, server.state().users.get(userId).phone);
        assertEquals("", UserSession.getAccessToken());
    }

    /** New phone, the code the send button gets to it, confirm. */
    private ChangeBindPhoneActivity_ changePhone(Intent intent) throws Exception {
        ChangeBindPhoneActivity_ activity = Robolectric.buildActivity(ChangeBindPhoneActivity_.class, intent).setup().get();
        activity.et_tel.setText(NEW_PHONE);
        activity.captchaTimer.performClick();
        waitFor(() -> !activity.captchaTimer.isEnabled()); // the countdown runs once the code is sent
        activity.et_code_input.setText(server.state().lastSmsCode(NEW_PHONE));
        activity.findViewById(R.id.bt_confirm).performClick();
        return activity;
    }

    /** SMS sign-in and profile load, the way the login screen's view model does them. */
    private void signIn(String phone) throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.sendSms(phone, "00");
        waitFor(() -> "1".equals(viewModel.smsResult.getValue()));
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", server.state().lastSmsCode(phone));
        APIClient.getInstance().httpPost("/user/base/smsSignIn", params, new SmsLoginCallback(viewModel), true);
        waitFor(() -> "1".equals(viewModel.loginResult.getValue()));
        viewModel.loginResult.setValue(null);
        viewModel.fetchUserInfo();
        waitFor(() -> "1".equals(viewModel.loginResult.getValue()));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the face result is posted with a delay
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

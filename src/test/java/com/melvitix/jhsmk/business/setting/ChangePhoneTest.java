package com.melvitix.jhsmk.business.setting;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.login.LoginActivity_;

import app.common.UserSession;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Change the bound phone on ChangeBindPhoneActivity_: sendSms(03) to the new phone -> changeLoginPhone/v2 -> (real-named) face SDK -> aliCloudFaceCheck/v2. */
public class ChangePhoneTest extends AppTests {

    private static final String NEW_PHONE = "13900000003";

    @After
    public void faceScanLeft() {
        ZIMFacade.resultCode = 1003;
    }

    /** The real-named seeded user confirms by face; the phone is changed, the user signed out and sent to login. */
    @Test
    public void realNamedUserChangesPhoneAfterFaceScan() throws Exception {
        AppTests.signIn(server, "13800000000");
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
        AppTests.signIn(server, "13900000004");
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
}

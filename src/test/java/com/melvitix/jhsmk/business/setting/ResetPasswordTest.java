package com.melvitix.jhsmk.business.setting;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alipay.face.api.ZIMFacade;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.login.LoginActivity_;

import app.common.UserSession;
import d.e.a.d.setting.NewPhoneSmsCallback;
import d.e.a.d.setting.SmsVerifyCallback;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.ServerState;

/**
 * Login password reset by SMS on ResetLoginPwdActivity_ and by face on ResetLoginCertNoActivity_. The reset buttons
 * read both passwords from the screens' secure keyboards and want letters and digits in them; the keyboards' letters
 * can't be reached (their keys are found by id under a hidden blank resource type, as LoginTest says), so the reset
 * goes out as the button sends it, through the screen's own callback.
 */
public class ResetPasswordTest extends AppTests {

    /**
     * A signed-in user's own phone gets a type-02 code; a wrong code changes nothing, the right one sets the new
     * password, signs the user out and opens the login screen.
     */
    @Test
    public void smsCodeResetsThePasswordAndSignsOut() throws Exception {
        ServerState.User user = server.state().userByPhone("13800000000");
        String before = user.password;
        AppTests.signIn(server, user.phone);

        ResetLoginPwdActivity_ activity = start(ResetLoginPwdActivity_.class);
        assertEquals("138****0000", activity.et_tel.getText());
        activity.captchaTimer.performClick();
        waitFor(() -> "1".equals(activity.viewModel.smsSendResult.getValue()));
        String code = server.state().lastSmsCode("13800000000");

        reset(activity, code.equals("000000") ? "111111" : "000000", "bmV3cGFzczE=");
        waitFor(() -> activity.viewModel.state.state == 2);
        assertEquals(null, activity.viewModel.smsVerifyResult.getValue());
        assertEquals(before, user.password);
        assertTrue(UserSession.isLoggedIn());

        reset(activity, code, "bmV3cGFzczE=");
        waitFor(() -> "1".equals(activity.viewModel.smsVerifyResult.getValue()));
        assertEquals("bmV3cGFzczE=", user.password);
        assertFalse(UserSession.isLoggedIn());
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reset by face: the ID number opens a face check, a passed check shows the password step, and the new password
     * sent with the check's bizId is set; the user is sent to the login screen.
     */
    @Test
    public void faceCheckResetsThePassword() throws Exception {
        ServerState.User user = server.state().userByPhone("13800000000");
        ResetLoginCertNoActivity_ activity = start(ResetLoginCertNoActivity_.class);
        activity.et_id_no.setText(user.certNo);
        ZIMFacade.resultCode = 1000; // the face scan passes
        try {
            activity.findViewById(R.id.bt_confirm_face).performClick();
            waitFor(() -> activity.linear_login_pwd.getVisibility() == View.VISIBLE);
        } finally {
            ZIMFacade.resultCode = 1003;
        }

        // what the confirm button sends once its checks pass, with the keyboards' cipher text as the password
        JSONObject params = new JSONObject();
        params.put("bizId", activity.bizId);
        params.put("password", "ZmFjZXBhc3Mx");
        params.put("passwordConfirm", "ZmFjZXBhc3Mx");
        APIClient.getInstance().httpPost("/user/base/resetPassword/faceCheck/v2", params, new NewPhoneSmsCallback(activity.viewModel), true);
        waitFor(activity::isFinishing);
        assertEquals("ZmFjZXBhc3Mx", user.password);
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the reset button sends once its checks pass, with both keyboards' cipher text given as {@code password}. */
    private static void reset(ResetLoginPwdActivity_ activity, String code, String password) {
        activity.et_code_input.setText(code);
        activity.viewModel.showLoading();
        JSONObject params = new JSONObject();
        params.put("phone", activity.mobileNo);
        params.put("code", activity.et_code_input.getText());
        params.put("password", password);
        params.put("passwordConfirm", password);
        APIClient.getInstance().httpPost("/user/base/resetPassword", params, new SmsVerifyCallback(activity.viewModel), true);
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }
}

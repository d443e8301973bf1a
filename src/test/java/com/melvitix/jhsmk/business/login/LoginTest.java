package com.melvitix.jhsmk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.common.UserSession;
import app.keyboard.dialog.PasswordKeyboard;
import cn.lanriza.foundation.util.SdkUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * SMS and password login on LoginActivity_. Its secure keyboard is built on its number page; the keys it finds by id
 * (page switch, confirm, backspace, the digit list it shuffles on show) are looked up under a hidden blank resource type
 * (SdkUtils.getStringResId), so it can't be shown and its letters can't be reached: the keys of the number page it holds
 * are tapped.
 */
public class LoginTest extends AppTests {

    /** The send button gets a code to the phone; a wrong code is refused, the code sent signs in and the token is saved. */
    @Test
    public void smsCodeSignsInAndSavesTheToken() throws Exception {
        UserSession.logout(); // the app's stores are static and outlive other test classes
        LoginActivity_ activity = start();
        String phone = "13800000000";
        assertEquals("\u9a8c\u8bc1\u7801\u767b\u5f55" /* code login */, activity.hintText.getText().toString());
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
     * Password login typed on the keyboard's keys: the digits reach the field masked and the keyboard's cipher text,
     * which the login button sends. A wrong password leaves the user signed out; the right one saves the token and the
     * user and closes the screen.
     */
    @Test
    public void passwordTypedOnTheKeysSignsIn() throws Exception {
        UserSession.logout();
        UserSession.clearLoginCache();
        server.state().addUser("13900000005", "MTM1NzI0Njg="); // 13572468 as the keyboard sends it
        LoginActivity_ activity = start();
        assertFalse(activity.isCodeLogin);
        activity.accountField.setText("13900000005");

        type(activity.keyboard, "1357246");
        assertEquals("*******", activity.passwordField.getEditText().getText().toString());
        activity.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "0".equals(activity.loginViewModel.tokenResult.getValue()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());

        type(activity.keyboard, "8");
        activity.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "1".equals(activity.loginViewModel.loginResult.getValue()));
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13900000005", UserSession.getMobileNo());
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
        return Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    /** Taps, on the page the keyboard holds, the key of each digit. */
    private static void type(PasswordKeyboard keyboard, String digits) {
        for (char digit : digits.toCharArray()) {
            for (View key : SdkUtils.getAllChildViews(keyboard.dialog.getWindow().getDecorView())) {
                if (key instanceof Button && ((Button) key).getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }
}

/*
 * Two tests cover the forgotten-password action. The first clears the HTTP session, asks for an
 * SMS code for the seeded phone, reads the code from the server's state, types it and expects a
 * second step, ResetLoginPasswordResetFragment. It then submits a new password twice and expects
 * MainActivity to start and the stored password to change. The second test stops the server before
 * asking for the code and expects the err_response text in a dialog, with the code button still
 * enabled.
 */
package com.action.loginpassword;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Resetting a forgotten login password (action Loginpassword_ResetLoginPasswordSms: GetYzm, YzmValidate, PassWordSet). */
public class ResetLoginPasswordTest extends AppTests {

    /** The SMS code of the phone opens the reset step, whose new password the server keeps; the main screen opens. */
    @Test
    public void smsCodeResetsThePassword() throws Exception {
        // getInstance hands out one shared client, so any session left earlier in the same run is
        // dropped and the reset runs without a login.
        HttpClient.getInstance().clearSession();
        String before = server.state().userByPhone("13800000000").password;
        ActionActivity activity = ActionTests.open("Loginpassword_ResetLoginPasswordSms");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ActionTests.click(activity, R.id.btn_get_sms);
        // The code is taken from the server's own record of the last code issued for this phone,
        // since the test has no SMS to read.
        waitFor(() -> server.state().lastSmsCode("13800000000") != null);
        ((EditText) activity.findViewById(R.id.et_sms)).setText(server.state().lastSmsCode("13800000000"));
        ActionTests.click(activity, R.id.btn_next);
        // A stack of two entries shows that the code was accepted and that the next step was
        // pushed above the first.
        waitFor(() -> ActionTests.stack(activity).size() == 2);
        assertTrue(ActionTests.stack(activity).get(1) instanceof ResetLoginPasswordResetFragment);

        ((EditText) activity.findViewById(R.id.et_loginpwd)).setText("abc54321");
        ((EditText) activity.findViewById(R.id.et_confirmpwd)).setText("abc54321");
        ActionTests.click(activity, R.id.btn_submit);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(before, server.state().userByPhone("13800000000").password);
    }

    /** With the server out of reach, asking for the SMS code tells the user so, and the button can be pressed again. */
    @Test
    public void unreachableServerIsReportedOnSmsRequest() throws Exception {
        ActionActivity activity = ActionTests.open("Loginpassword_ResetLoginPasswordSms");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        // The server stops only after the screen has opened, so only the SMS request meets the
        // outage.
        server.stop();
        ActionTests.click(activity, R.id.btn_get_sms);
        waitFor(() -> activity.getString(R.string.err_response).equals(ActionTests.dialog()));
        // The button is still enabled after the failed request, so the user can ask for a code
        // again.
        assertTrue(activity.findViewById(R.id.btn_get_sms).isEnabled());
    }
}

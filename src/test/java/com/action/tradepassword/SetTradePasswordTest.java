/*
 * The test adds a new user to the server state, signs that user in, opens the set-trade-password
 * action and requests a code without typing a phone. It types the code read from the server and
 * expects SetTradePasswordFragment as the second step. There it types the password twice and
 * submits. The screen must then finish, the client's user info must report trade-password state
 * "1", and the server must hold a trade password.
 */
package com.action.tradepassword;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.NApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Setting the trade password (action Tradepassword_SetTradePasswordSms: GetYzm, YzmValidate, TrsPassWordSet). */
public class SetTradePasswordTest extends AppTests {

    /** A user without one gets a code on the phone on record; the password step sets it and the screen closes. */
    @Test
    public void smsCodeThenPasswordSetsIt() throws Exception {
        // The test uses its own phone rather than the seeded one, so it starts from a user the
        // server has just added; the second argument is passed as given.
        server.state().addUser("13800000001", "YWJjMTIzNDU=");
        ActionTests.signIn("13800000001");
        ActionActivity activity = ActionTests.open("Tradepassword_SetTradePasswordSms");
        // No phone is typed; the code is looked up for the signed-in phone.
        ActionTests.click(activity, R.id.btn_get_sms);
        waitFor(() -> server.state().lastSmsCode("13800000001") != null);
        ((EditText) activity.findViewById(R.id.et_sms)).setText(server.state().lastSmsCode("13800000001"));
        ActionTests.click(activity, R.id.btn_next);
        waitFor(() -> ActionTests.stack(activity).size() == 2);
        assertTrue(ActionTests.stack(activity).get(1) instanceof SetTradePasswordFragment);

        ((EditText) activity.findViewById(R.id.et_newpwd)).setText("135790");
        ((EditText) activity.findViewById(R.id.et_confirmpwd)).setText("135790");
        ActionTests.click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        // The state is read from the client's cached user info, so the client must have updated
        // its own record, not only the server.
        assertEquals("1", ((NApplication) RuntimeEnvironment.getApplication()).getUserInfo().getTrsPwdState());
        assertNotNull(server.state().userByPhone("13800000001").csiiTradePassword);
    }
}

/*
 * The test reaches the reset from the home screen: it builds MainActivity, waits for its user
 * menu, signs in, opens the security centre and taps its second menu row. That tap must record an
 * intent for the reset action. On the reset screen the test asks for a code, then loops over two
 * typed codes. A wrong code must bring up the failure dialog, leave the stack at one step and
 * store no trade password. The real code pushes the password step, where the password is typed
 * twice and submitted. Finally the server must hold a trade password.
 */
package com.action.tradepassword;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.SecurityCenterTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Resetting the trade password from 安全中心 → 重置交易密码 (GetYzm.do, then xxx.do for the code and the password). */
public class ResetTradePasswordTest extends AppTests {

    /** A wrong code is refused on the code screen; after the right one the new password, typed twice, is kept. */
    @Test
    public void smsCodeThenPasswordResetsIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SecurityCenterTest.userMenu(home.getWindow().getDecorView()) != null);
        ActionTests.signIn("13800000000");
        Activity centre = SecurityCenterTest.open(home, 0).get();
        ((RecyclerView) centre.findViewById(R.id.rv_menu)).getChildAt(1).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals("Tradepassword_ResetTradePasswordSms", next.getStringExtra(ActionActivity.KEY_ACTION_ID));
        // As with the menu tap, the started activity is only recorded, so the test builds it from
        // that intent.
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, next).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ActionTests.click(activity, R.id.btn_get_sms);
        waitFor(() -> server.state().lastSmsCode("13800000000") != null);
        String code = server.state().lastSmsCode("13800000000");
        // The wrong code is made to differ from the real one: "000000", or "111111" when the real
        // code happens to be "000000". The wrong one is always typed first.
        for (String typed : new String[]{code.equals("000000") ? "111111" : "000000", code}) {
            ((EditText) activity.findViewById(R.id.et_sms)).setText(typed);
            ActionTests.click(activity, R.id.btn_next);
            if (!typed.equals(code)) {
                waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "验证码校验失败，请重新输入"
                        .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
                // One stack entry shows that the step did not advance; the null trade password
                // shows that nothing was stored.
                assertEquals(1, ActionTests.stack(activity).size());
                assertNull(server.state().userByPhone("13800000000").csiiTradePassword);
                // The failure dialog is dismissed so it is not left open over the screen for the
                // second round.
                ShadowAlertDialog.getLatestAlertDialog().dismiss();
                continue;
            }
            waitFor(() -> ActionTests.stack(activity).size() == 2);
            ((EditText) activity.findViewById(R.id.et_tradepwd)).setText("135790");
            ((EditText) activity.findViewById(R.id.et_confirmpwd)).setText("135790");
            ActionTests.click(activity, R.id.btn_submit);
            // The latest dialog no longer showing is taken as the submit request having finished,
            // before the stored password is checked.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertNotNull(server.state().userByPhone("13800000000").csiiTradePassword);
    }
}

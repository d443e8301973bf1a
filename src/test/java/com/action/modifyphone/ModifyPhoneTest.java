/*
 * Both tests sign in the seeded phone before opening the change-phone action. The first passes the
 * old phone's SMS step, then on the second step enters a new phone, requests and types its code
 * and the login password, and submits. It expects the success dialog and checks that the server
 * holds the same userId under the new phone. Confirming the dialog then clears the login and
 * starts MainActivity. The second test stops the server and expects the err_response dialog on the
 * first code request.
 */
package com.action.modifyphone;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.util.AppConfig;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Changing the phone (action Modifyphone_OldPhone: GetYzm/YzmValidate of the old phone, then UpdatePhoneNumber.do). */
public class ModifyPhoneTest extends AppTests {

    /** The old phone's code, then the new phone's code and the password move the account; the user logs in again. */
    @Test
    public void accountMovesToTheNewPhone() throws Exception {
        ActionTests.signIn("13800000000");
        // The userId is recorded so that the final check shows the same account moved, not a new
        // one created under the new phone.
        String userId = server.state().userByPhone("13800000000").userId;
        ActionActivity activity = ActionTests.open("Modifyphone_OldPhone");
        // No phone is typed on this step; the code is looked up for the signed-in phone, which the
        // screen uses itself.
        ActionTests.click(activity, R.id.btn_get_sms);
        waitFor(() -> server.state().lastSmsCode("13800000000") != null);
        ((EditText) activity.findViewById(R.id.et_sms)).setText(server.state().lastSmsCode("13800000000"));
        ActionTests.click(activity, R.id.btn_next);
        waitFor(() -> ActionTests.stack(activity).size() == 2);

        // This number differs from the seeded one; the same btn_get_sms and et_sms ids on this
        // second step now refer to the new phone.
        String phone = "13900000002";
        ((EditText) activity.findViewById(R.id.et_newphone)).setText(phone);
        ActionTests.click(activity, R.id.btn_get_sms);
        waitFor(() -> server.state().lastSmsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.et_sms)).setText(server.state().lastSmsCode(phone));
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("abc12345");
        ActionTests.click(activity, R.id.btn_submit);
        waitFor(() -> "修改成功，请重新登录".equals(ActionTests.dialog()));
        // The move is checked before the dialog is confirmed, since the server has already applied
        // it once the success text shows.
        assertEquals(userId, server.state().userByPhone(phone).userId);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the dialog's button before the login flag
        // and the started activity are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AppConfig.isLogin);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** With the server out of reach, asking for the old phone's code tells the user so. */
    @Test
    public void unreachableServerIsReportedOnSmsRequest() throws Exception {
        ActionTests.signIn("13800000000");
        ActionActivity activity = ActionTests.open("Modifyphone_OldPhone");
        // The server stops after the screen has opened, so only the request for the old phone's
        // code fails.
        server.stop();
        ActionTests.click(activity, R.id.btn_get_sms);
        waitFor(() -> activity.getString(R.string.err_response).equals(ActionTests.dialog()));
    }
}

/*
 * Tests registration through the generic action host. The first test walks the whole flow: it
 * requests an SMS code, reads that code back from the server's state, ticks the agreement, moves
 * to the password step pushed on the host's fragment stack, and confirms the success dialog. The
 * second test checks that an existing phone gets the server's refusal and no code. Server state is
 * checked directly so that a passing result also means the account or code really exists there.
 */
package com.action.auth;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Registration (action Auth_RegisterFirst) against the stand-in server. */
public class RegisterTest extends AppTests {

    /**
     * A new phone gets an SMS code (the button counts down); the code, with the agreement ticked, opens the password
     * step, whose password (register.do) makes the account: "注册成功", and its confirmation closes the screen.
     */
    @Test
    public void newPhoneGetsACodeAndRegisters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra(ActionActivity.KEY_ACTION_ID, "Auth_RegisterFirst");
        // This fails here with a clear message if the manifest does not resolve the host activity.
        assertNotNull("ActionActivity is declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
        // Lets work the screen posted during setup run before any field is typed into.
        shadowOf(Looper.getMainLooper()).idle();
        String phone = "13900000001";
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        TextView getSms = activity.findViewById(R.id.btn_get_sms);
        getSms.performClick();
        // The countdown text appears only after the code request succeeds, so it marks that a code
        // is now stored for the phone.
        waitFor(() -> getSms.getText().toString().endsWith("秒后重新获取"));

        ((EditText) activity.findViewById(R.id.et_sms)).setText(server.state().lastSmsCode(phone));
        // Registration cannot proceed unless the agreement is ticked.
        activity.findViewById(R.id.iv_check_box).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are debounced to one a frame
        activity.findViewById(R.id.btn_next).performClick();
        // The first fragment of the support manager is the host's list fragment, which holds the
        // pushed step screens.
        ActionActivity.ActionListFragment list = (ActionActivity.ActionListFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        // A stack size of two means the password step was pushed on top of the first step.
        waitFor(() -> list.getFragmentStack().size() == 2);
        BaseFragment second = list.getFragmentStack().get(1);
        assertTrue(second instanceof RegisterSecondFragment);
        // The phone reaches the second step as the "MobilePhone" argument.
        assertEquals(phone, second.getArguments().getString("MobilePhone"));

        // Earlier dialogs are cleared, so the message checked below comes from the registration
        // step.
        ShadowAlertDialog.reset();
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_repeat)).setText("abc12345");
        activity.findViewById(R.id.btn_regist).performClick();
        waitFor(() -> "注册成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The account exists on the server, not just in the dialog text.
        assertNotNull(server.state().userByPhone(phone));
        // Confirming the dialog closes the screen; the idle lets the posted click run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** A phone already registered is refused: the server's message shows and the button does not count down. */
    @Test
    public void registeredPhoneIsRefused() throws Exception {
        // Unlike the first test, this one neither checks the manifest nor idles after setup.
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Auth_RegisterFirst")).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000"); // the stand-in's seeded user
        TextView getSms = activity.findViewById(R.id.btn_get_sms);
        getSms.performClick();
        // The refusal arrives asynchronously as an alert dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("该手机号已注册", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The button keeps its text because no countdown was started.
        assertFalse(getSms.getText().toString().endsWith("秒后重新获取"));
        // The server issued no code for the already registered phone.
        assertNull(server.state().lastSmsCode("13800000000"));
    }
}

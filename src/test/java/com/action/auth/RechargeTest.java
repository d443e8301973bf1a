package com.action.auth;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.util.AppConfig;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Online recharge (action Auth_Recharge, OnlineRecharge.do) of a user signed in on the login screen (login.do). */
public class RechargeTest extends AppTests {

    private static ActionActivity open(String action) {
        return Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, action)).setup().get();
    }

    /** A preset amount, confirmed with the trade password, is sent; the wait ends (the screen reads nothing of the reply). */
    @Test
    public void chosenAmountIsRechargedAfterThePassword() throws Exception {
        AppConfig.isLogin = false;
        ActionActivity login = open("Auth_Login");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000"); // the stand-in's seeded user
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> AppConfig.isLogin);

        ActionActivity activity = open("Auth_Recharge");
        RecyclerView amounts = activity.findViewById(R.id.rv_amount_menu);
        waitFor(() -> amounts.getChildCount() == 6);
        amounts.getChildAt(0).findViewById(R.id.tv_amount).performClick();
        assertEquals("50", ((TextView) activity.findViewById(R.id.tv_recharge_amt)).getText().toString());

        activity.findViewById(R.id.btn_recharge).performClick();
        AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(password).getView()).setText("123456");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog); // shown while OnlineRecharge.do is under way
        waitFor(() -> !progress.isShowing());
    }
}

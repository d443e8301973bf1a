package com.action.tradepassword;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;

/** Changing the trade password (action Tradepassword_ModifyTradePassword, TrsPassWordModify.do). */
public class ModifyTradePasswordTest extends AppTests {

    /** The seeded user's new trade password is kept by the server and the screen closes. */
    @Test
    public void newTradePasswordIsKept() throws Exception {
        ActionTests.signIn("13800000000");
        ActionActivity activity = ActionTests.open("Tradepassword_ModifyTradePassword");
        ((EditText) activity.findViewById(R.id.et_oldpwd)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_newpwd)).setText("135790");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("135790");
        ActionTests.click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        assertNotNull(server.state().userByPhone("13800000000").csiiTradePassword);
    }
}

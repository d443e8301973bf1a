package com.action.auth;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.NApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Real-name verification by card (action Auth_NameVerification, ShiMingRz.do). */
public class NameVerificationTest extends AppTests {

    private ActionActivity submit(String card, String name, String idNo) {
        ActionActivity activity = ActionTests.open("Auth_NameVerification");
        ((EditText) activity.findViewById(R.id.et_card)).setText(card);
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_id_num)).setText(idNo);
        ActionTests.click(activity, R.id.btn_submit);
        return activity;
    }

    /** The card's holder name and ID number verify the user: the server and the kept user hold the ID number. */
    @Test
    public void holderOfTheCardIsVerified() throws Exception {
        server.state().addUser("13800000001", "YWJjMTIzNDU=");
        ActionTests.signIn("13800000001");
        submit("3307000000000002", "李四", "330702195001011239");
        waitFor(() -> "实名认证成功".equals(ActionTests.dialog()));
        assertEquals("330702195001011239", ((NApplication) RuntimeEnvironment.getApplication()).getUserInfo().getIdNo());
        assertTrue(server.state().userByPhone("13800000001").realName);
    }

    /** A name that is not the card holder's is refused with the server's message; the user stays unverified. */
    @Test
    public void wrongHolderIsRefused() throws Exception {
        server.state().addUser("13800000002", "YWJjMTIzNDU=");
        ActionTests.signIn("13800000002");
        submit("3307000000000002", "王五", "330702195001011239");
        waitFor(() -> "卡号、姓名与证件号不一致".equals(ActionTests.dialog()));
        assertTrue(android.text.TextUtils.isEmpty(((NApplication) RuntimeEnvironment.getApplication()).getUserInfo().getIdNo()));
        assertFalse(server.state().userByPhone("13800000002").realName);
    }
}

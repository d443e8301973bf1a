package com.melvitix.jhsmk.business.auth;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.common.UserSession;
import app.dialog.ListBottomDialog;
import app.dialog.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Bank-card real-name: UserAuthChooseActivity_ -> UserBankCardAuthActivity_ -> sendSms(90) -> faceCheck/v2 (authMethod 3). */
public class BankCardRealNameTest extends AppTests {

    private static final String PHONE = "13900000002";
    private static final String CERT_NO = "330702198505050024";

    /** A user who is not yet real-named, signed in by SMS the way the login view model does it. */
    @Before
    public void signInNewUser() throws Exception {
        server.state().addUser(PHONE, "123456");
        AppTests.signIn(server, PHONE);
        assertFalse(UserSession.isRealNameVerified());
    }

    /** The four elements and the SMS code to the bank's phone make the user real-named; the success page opens. */
    @Test
    public void passedBankCheckRealNamesTheUser() throws Exception {
        UserAuthChooseActivity_ choose = Robolectric.buildActivity(UserAuthChooseActivity_.class).setup().get();
        choose.findViewById(R.id.ll_bank_card_auth).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(UserBankCardAuthActivity_.class.getName(), next.getComponent().getClassName());

        UserBankCardAuthActivity_ activity = Robolectric.buildActivity(UserBankCardAuthActivity_.class, next).setup().get();
        fillForm(activity, "6222020000000000000");
        activity.findViewById(R.id.bt_confirm_auth).performClick();
        waitFor(() -> activity.isFinishing());
        assertTrue(UserSession.isRealNameVerified());
        assertEquals("3", UserSession.getUser().getRealName().getRealnameType());

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("auth_result", 0));
    }

    /** A card the bank check refuses shows the bank's description; the user stays unverified on the form. */
    @Test
    public void refusedBankCheckShowsTheReason() throws Exception {
        UserBankCardAuthActivity_ activity = Robolectric.buildActivity(UserBankCardAuthActivity_.class).setup().get();
        fillForm(activity, "6222020000000000001");
        activity.findViewById(R.id.bt_confirm_auth).performClick();
        waitFor(() -> tip(activity) != null);
        assertEquals("银行卡信息校验不通过", tip(activity).message);
        assertFalse(activity.isFinishing());
        assertFalse(server.state().userByPhone(PHONE).realName);
    }

    /** Name, ID type from the bottom list, ID number, bank card, its phone, the SMS code sent by the button, consent. */
    private void fillForm(UserBankCardAuthActivity_ activity, String bankCardNo) throws Exception {
        activity.nameField.setText("赵小六");
        activity.findViewById(R.id.linear_certType_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_tip");
        RecyclerView list = ((ListBottomDialog) dialog).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("01", activity.bankCode);
        activity.idNoField.setText(CERT_NO);
        activity.bankCardField.setText(bankCardNo);
        activity.phoneField.setText(PHONE);
        activity.countDownTimer.performClick();
        waitFor(() -> !activity.countDownTimer.isEnabled()); // the countdown runs once the code is sent
        activity.captchaField.setText(server.state().lastSmsCode(PHONE));
        activity.agreeCheckBox.setChecked(true);
    }

    private static TipDialog tip(UserBankCardAuthActivity_ activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog) {
                return (TipDialog) f;
            }
        }
        return null;
    }
}

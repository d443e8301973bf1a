package com.melvitix.jhsmk.business.auth;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.alipay.face.api.ZIMFacade;
import com.belnovan.jinhua.app.business.auth.CitizenCardAuthActivity_;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.common.ToastHelper;
import app.common.UserSession;
import app.dialog.ListBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Face real-name: UserAuthChooseActivity_ -> UserAuthActivity_ -> faceCheck/v2 -> face SDK -> aliCloudFaceCheck/v2; and by
 * citizen card on the older build's CitizenCardAuthActivity_.
 */
public class FaceRealNameTest extends AppTests {

    private static final String PHONE = "13900000001";
    private static final String CERT_NO = "330702199202020017";

    /** A user who is not yet real-named, signed in by SMS the way the login view model does it. */
    @Before
    public void signInNewUser() throws Exception {
        server.state().addUser(PHONE, "123456");
        AppTests.signIn(server, PHONE);
        assertFalse(UserSession.isRealNameVerified());
    }

    @After
    public void faceScanLeft() {
        ZIMFacade.resultCode = 1003;
        RPVerify.result = RPResult.AUDIT_NOT;
    }

    /** A passed face scan makes the user real-named and opens the success page with the masked name and number. */
    @Test
    public void passedFaceScanRealNamesTheUser() throws Exception {
        ZIMFacade.resultCode = 1000;
        UserAuthChooseActivity_ choose = Robolectric.buildActivity(UserAuthChooseActivity_.class).setup().get();
        choose.findViewById(R.id.ll_face_auth).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(UserAuthActivity_.class.getName(), next.getComponent().getClassName());

        UserAuthActivity_ activity = Robolectric.buildActivity(UserAuthActivity_.class, next).setup().get();
        fillForm(activity);
        activity.findViewById(R.id.bt_confirm_auth).performClick();
        waitFor(() -> activity.isFinishing());
        assertTrue(UserSession.isRealNameVerified());
        assertEquals(CERT_NO, UserSession.getUser().getRealName().getCertNo());

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("auth_result", 0));
        AuthResultActivity_ page = Robolectric.buildActivity(AuthResultActivity_.class, result).setup().get();
        assertEquals("姓名：王*五", page.authSuccessName.getText().toString());
        assertEquals("证件号码：3307****0017", page.authSuccessIdNo.getText().toString());
    }

    /** A face scan the user leaves sends no check: the user stays unverified and the form stays open. */
    @Test
    public void interruptedFaceScanLeavesTheUserUnverified() throws Exception {
        ZIMFacade.resultCode = 1003;
        UserAuthActivity_ activity = Robolectric.buildActivity(UserAuthActivity_.class).setup().get();
        fillForm(activity);
        activity.findViewById(R.id.bt_confirm_auth).performClick();
        waitFor(() -> activity.pendingToken != null && !activity.pendingToken.isEmpty());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(server.state().userByPhone(PHONE).realName);
    }

    /**
     * Real-name by citizen card on the older build's CitizenCardAuthActivity_, started by its intent (nothing opens it):
     * an empty name and a short ID number are refused; the holder of the seeded card 3307000000000002 gets a face check
     * (servicePassword); one not passed leaves the user unverified, a passed one (aliCloudFaceCheck) real-names the user
     * and ends on the result page. Its onCreate throws where its numeric-only secure keyboard is built (a hidden blank,
     * see AppTests.startPastNumericKeyboard), after the views and buttons are bound; the button reads the service
     * password's length from that keyboard, so a complete form goes on as the button sends it.
     */
    @Test
    public void citizenCardAndPassedFaceCheckRealNameTheUser() throws Exception {
        CitizenCardAuthActivity_ activity = AppTests.startPastNumericKeyboard(CitizenCardAuthActivity_.class);
        assertEquals("\u8bf7\u8f93\u5165\u60a8\u7684\u59d3\u540d" /* enter your name */, tipOfConfirm(activity));
        activity.nameEdit.setText("\u674e\u56db");
        activity.idNoEdit.setText("33070219500101");
        assertEquals("\u8bf7\u8f93\u5165\u60a8\u7684\u8eab\u4efd\u8bc1\u53f7" /* enter your ID number */, tipOfConfirm(activity));
        activity.idNoEdit.setText("330702195001011239");

        ToastHelper.toast = null;
        activity.startFaceVerifyAsync(); // the face check is not passed: its message is shown
        waitFor(() -> ToastHelper.toast != null);
        assertFalse(activity.isFinishing());
        assertFalse(server.state().userByPhone(PHONE).realName);

        RPVerify.result = RPResult.AUDIT_PASS;
        activity.startFaceVerifyAsync();
        waitFor(activity::isFinishing);
        assertTrue(server.state().userByPhone(PHONE).realName);
        assertTrue(UserSession.isRealNameVerified());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("auth_result", 0));
    }

    /** Presses the confirm button and returns the tip it shows. */
    private static String tipOfConfirm(CitizenCardAuthActivity_ activity) {
        ToastHelper.toast = null;
        activity.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ToastHelper.toast.getView().findViewById(R.id.title_tv)).getText().toString();
    }

    /** Name, ID type picked from the bottom list, ID number. */
    private static void fillForm(UserAuthActivity_ activity) throws Exception {
        activity.nameField.setText("王小五");
        activity.idNoField.setText(CERT_NO);
        activity.findViewById(R.id.linear_certType_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_tip");
        RecyclerView list = ((ListBottomDialog) dialog).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("01", activity.selectedCertType);
    }
}

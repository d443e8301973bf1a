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

import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.common.UserSession;
import app.dialog.ListBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Face real-name: UserAuthChooseActivity_ -> UserAuthActivity_ -> faceCheck/v2 -> face SDK -> aliCloudFaceCheck/v2. */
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

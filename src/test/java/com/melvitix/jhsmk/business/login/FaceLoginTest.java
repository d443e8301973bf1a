package com.melvitix.jhsmk.business.login;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.main.MainActivity_;

import app.common.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.ServerState;

/** Face login on LoginUserFaceActivity_: the ID number opens a face check, a passed scan signs the user in. */
public class FaceLoginTest extends AppTests {

    /** A passed face scan signs in: the token and the user are saved and the home page opens. */
    @Test
    public void passedFaceScanSignsIn() throws Exception {
        ServerState.User user = server.state().userByPhone("13800000000");
        UserSession.logout(); // the app's stores are static and outlive other test classes
        UserSession.clearLoginCache();
        LoginUserFaceActivity_ activity = Robolectric.buildActivity(LoginUserFaceActivity_.class).setup().get();
        activity.idNoField.setText(user.certNo);
        ZIMFacade.resultCode = 1000; // the face scan passes
        try {
            activity.findViewById(R.id.bt_confirm_face).performClick();
            waitFor(() -> "1".equals(activity.viewModel.loginResult.getValue()));
        } finally {
            ZIMFacade.resultCode = 1003;
        }
        assertFalse(UserSession.getAccessToken().isEmpty());
        assertEquals(user.phone, UserSession.getMobileNo());
        assertEquals(MainActivity_.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A face scan the user leaves opens a session on the server but signs nobody in. */
    @Test
    public void interruptedFaceScanDoesNotSignIn() throws Exception {
        ServerState.User user = server.state().userByPhone("13800000000");
        UserSession.logout();
        UserSession.clearLoginCache();
        LoginUserFaceActivity_ activity = Robolectric.buildActivity(LoginUserFaceActivity_.class).setup().get();
        activity.idNoField.setText(user.certNo);
        activity.findViewById(R.id.bt_confirm_face).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_tip") != null);
        assertTrue(UserSession.getAccessToken().isEmpty());
        assertFalse(server.state().faceSessions.get(activity.faceToken).used);
    }
}

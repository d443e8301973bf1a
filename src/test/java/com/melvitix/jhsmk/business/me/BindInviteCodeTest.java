package com.melvitix.jhsmk.business.me;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.common.UserSession;
import app.manager.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.server.ServerState;

/** BindInviteCodeActivity_: the code typed in is bound as the user's referrer (bindInviteCode, then the profile). */
public class BindInviteCodeTest extends AppTests {

    private static final String PHONE = "13800000000";
    private ServerState.User friend;

    /** A friend's account is added; the seeded user, with no referrer bound yet, signs in. */
    @Before
    public void signIn() throws Exception {
        friend = server.state().addUser("13900000001", "YWJjMTIzNDU=");
        AppTests.signIn(server, PHONE);
        ActivityStack.instance.activities.clear(); // screens of earlier tests
    }

    /** A friend's code is bound: the screen swaps the input for the bound code, which the profile now holds. */
    @Test
    public void friendsCodeIsBound() throws Exception {
        BindInviteCodeActivity_ activity = bind(friend.inviteCode);
        waitFor(() -> activity.boundCodeText.getVisibility() == View.VISIBLE);
        assertEquals(friend.inviteCode, activity.boundCodeText.getText().toString());
        assertEquals(friend.inviteCode, UserSession.getUser().getBase().getRecommendCode());
        assertEquals(View.GONE, activity.bindButton.getVisibility());
        assertFalse(activity.loadingDialog.isShowing());
    }

    /** The user's own code is refused with the server's word, nothing is bound and the input stays. */
    @Test
    public void ownCodeIsRefused() throws Exception {
        BindInviteCodeActivity_ activity = bind(UserSession.getUser().getBase().getInviteCode());
        waitFor(() -> "不能绑定自己的邀请码".equals(toastText()));
        assertEquals("", server.state().userByPhone(PHONE).recommendCode);
        assertEquals(View.VISIBLE, activity.bindButton.getVisibility());
        assertEquals(View.GONE, activity.boundCodeText.getVisibility());
        assertFalse(activity.loadingDialog.isShowing());
    }

    private static BindInviteCodeActivity_ bind(String code) {
        BindInviteCodeActivity_ activity = Robolectric.buildActivity(BindInviteCodeActivity_.class).setup().get();
        activity.inviteCodeField.setText(code);
        activity.bindButton.performClick();
        return activity;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.title_tv)).getText().toString();
    }
}

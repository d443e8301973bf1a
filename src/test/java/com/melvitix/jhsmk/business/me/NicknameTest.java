package com.melvitix.jhsmk.business.me;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;

import app.common.UserSession;
import app.manager.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Nickname on MeActivity_: the name typed in NicknameDialog is saved (changeNickName) and the reloaded profile shows it. */
public class NicknameTest extends AppTests {

    private static final String PHONE = "13800000000";

    @Before
    public void signIn() throws Exception {
        AppTests.signIn(server, PHONE);
        ActivityStack.instance.activities.clear(); // screens of earlier tests
    }

    /** The dialog opens on the current name; the new one is stored, the profile shows it and the dialog closes. */
    @Test
    public void newNicknameIsSavedAndShown() throws Exception {
        MeActivity_ activity = Robolectric.buildActivity(MeActivity_.class).setup().get();
        activity.findViewById(R.id.linear_modify_nickName).performClick();
        waitFor(() -> activity.nickNameDialog.nickNameField != null);
        assertEquals(UserSession.getUser().getBase().getNickName(), activity.nickNameDialog.nickNameField.getText());
        activity.nickNameDialog.nickNameField.setText("小星");
        activity.nickNameDialog.sureButton.performClick();
        waitFor(() -> "小星".equals(activity.nickNameText.getText().toString()) && !activity.nickNameDialog.isAdded());
        assertEquals("小星", server.state().userByPhone(PHONE).nickName);
        assertEquals("小星", UserSession.getUser().getBase().getNickName());
        assertFalse(((BaseActivity) activity).loadingDialog.isShowing()); // MeActivity's own loadingDialog is another dialog
    }
}

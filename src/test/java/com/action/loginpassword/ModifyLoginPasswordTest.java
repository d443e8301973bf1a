/*
 * The test signs in the seeded phone, records the password the server holds for it, opens the
 * change-password action, fills the old, new and confirm fields and submits. It then waits for the
 * application to record a started activity and expects MainActivity. The client must have dropped
 * the login: AppConfig.isLogin is false and the application's user info is null. The server's
 * stored password must differ from the one recorded before.
 */
package com.action.loginpassword;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.util.AppConfig;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.util.NApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Changing the login password (action Loginpassword_ModifyLoginPassword, PassWordModify.do) against the stand-in. */
public class ModifyLoginPasswordTest extends AppTests {

    /** The new password is kept by the server; the user is signed out and sent to the main screen to log in again. */
    @Test
    public void newPasswordSignsTheUserOut() throws Exception {
        ActionTests.signIn("13800000000");
        // The password is read before the change so that the last assertion compares the server's
        // old and new values, not the typed text.
        String before = server.state().userByPhone("13800000000").password;
        ActionActivity activity = ActionTests.open("Loginpassword_ModifyLoginPassword");
        ((EditText) activity.findViewById(R.id.et_oldpwd)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_newpwd)).setText("abc54321");
        ((EditText) activity.findViewById(R.id.et_confirmpwd)).setText("abc54321");
        ActionTests.click(activity, R.id.btn_submit);
        // peek leaves the intent in place so the next statement can take it; the start is looked
        // up on the application, not on the action's activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // The login flag and the cached user info are both checked, because each is a separate
        // client-side record of the login.
        assertFalse(AppConfig.isLogin);
        assertNull(((NApplication) RuntimeEnvironment.getApplication()).getUserInfo());
        assertNotEquals(before, server.state().userByPhone("13800000000").password);
    }
}

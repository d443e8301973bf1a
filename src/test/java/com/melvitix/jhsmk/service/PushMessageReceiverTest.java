package com.melvitix.jhsmk.service;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.business.login.LoginActivity_;
import com.melvitix.jhsmk.business.main.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.common.UserSession;
import app.home.HomeFragment;
import cn.jpush.android.api.JPushInterface;

/** PushMessageReceiver, as the manifest registers it: a kick-out push signs the user out and opens the login screen. */
public class PushMessageReceiverTest extends AppTests {

    /** A kick-out sent on the action the manifest gives the receiver, while home is open. */
    @Test
    public void kickOutOnTheManifestsActionSignsOut() throws Exception {
        HomeFragment home = Robolectric.buildActivity(MainActivity_.class).setup().get().homeFragment;
        waitFor(() -> home.fenleRaAdapter.funcs != null); // a first start clears the stores until home has its functions
        AppTests.signIn(server, "13800000000");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE")
                .addCategory("com.melvitix.jhsmk")
                .putExtra(JPushInterface.EXTRA_ALERT, "您的账号已在其它设备上登录")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.isLoggedIn());
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.melvitix.jhsmk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.util.AppConfig;
import com.melvitix.jhsmk.api.http.APIClient;

import app.common.UserSession;
import app.login.LoginViewModel;
import app.login.SmsLoginCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * What the app's tests share: the server stand-in the app is pointed at, signing in the app's way, waiting on it. A test
 * class that extends it runs on Robolectric with the app's AppContext and a fresh stand-in (server) for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public abstract class AppTests {

    protected static StubServer server;

    @Before
    public void startTestServer() throws IOException {
        server = startServer();
    }

    @After
    public void stopTestServer() {
        server.stop();
    }

    /** Starts a server stand-in on a free port and points the app at it. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.baseUrl());
        AppConfig.baseUrl = server.baseUrl() + "/"; // the CSII address is read once per class loader, which test classes share
        return server;
    }

    /**
     * Signs the user in by SMS code through the login view model and its callback, then loads the profile. It starts
     * signed out: the app's stores are static and outlive other test classes.
     */
    public static void signIn(StubServer server, String phone) throws InterruptedException {
        UserSession.logout();
        UserSession.clearLoginCache();
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.sendSms(phone, "00");
        waitFor(() -> "1".equals(viewModel.smsResult.getValue()));
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", server.state().lastSmsCode(phone));
        APIClient.getInstance().httpPost("/user/base/smsSignIn", params, new SmsLoginCallback(viewModel), true);
        waitFor(() -> "1".equals(viewModel.loginResult.getValue()));
        viewModel.loginResult.setValue(null);
        viewModel.fetchUserInfo();
        waitFor(() -> "1".equals(viewModel.loginResult.getValue()));
    }

    /** Runs the main looper, its clock too (some results are posted with a delay), until the condition holds (5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts a screen whose onCreate throws where it builds a numeric-only secure keyboard (the keyboard blanks its
     * alphabet key, which it looks up under a hidden blank resource type), after its views and buttons are bound; the
     * screen goes on as it would.
     */
    public static <T extends Activity> T startPastNumericKeyboard(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        try {
            controller.setup();
        } catch (NullPointerException alphabetKeyNotFound) {
            // the keyboard is left unbuilt
        }
        controller.start().resume();
        return controller.get();
    }

    /** Binds a list's row as the list would and clicks the view of the row that holds its click listener. */
    public static void clickRow(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(id).performClick();
    }
}

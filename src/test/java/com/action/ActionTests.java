package com.action;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.NApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** What the CSII screens' tests share: opening an action's screen, its fragment stack, signing in by the login screen. */
public final class ActionTests {

    private ActionTests() {
    }

    /** Starts the host of the action's screen, as EventDispatcher does. */
    public static ActionActivity open(String actionId) {
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, actionId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view, then lets the frame pass: ButterKnife takes one click a frame. */
    public static void click(ActionActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens the host has pushed, its action's screen first. */
    public static List<BaseFragment> stack(ActionActivity activity) {
        return ((ActionActivity.ActionListFragment) activity.getSupportFragmentManager().getFragments().get(0))
                .getFragmentStack();
    }

    /** The message of the dialog shown last. */
    public static String dialog() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Signs in through the login screen (Auth_Login), starting signed out; the user is kept by the application. */
    public static void signIn(String phone) throws InterruptedException {
        AppConfig.isLogin = false;
        HttpClient.getInstance().clearSession();
        ((NApplication) RuntimeEnvironment.getApplication()).setUserInfo(null);
        ActionActivity login = open("Auth_Login");
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        click(login, R.id.btn_login);
        waitFor(() -> AppConfig.isLogin);
        ShadowAlertDialog.reset();
    }
}

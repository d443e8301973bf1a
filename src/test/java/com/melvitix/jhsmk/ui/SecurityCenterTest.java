/*
 * Checks that the rows of the 我的 tab's security centre and settings menus depend on who is signed
 * in. userMenu finds the tab's menu list in the window's view tree; open binds and taps one of its
 * rows, then builds the screen that the tap started; rows reads the titles that the opened screen
 * has laid out. One home screen is reused throughout, so each open reflects whoever
 * ActionTests.signIn signed in last.
 */
package com.melvitix.jhsmk.ui;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.UserMenuRVAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The CSII 我的 tab's security centre and settings: menus from the children of their modules (config/modules.json). */
public class SecurityCenterTest extends AppTests {

    /**
     * Depth-first search: the view itself is checked before its children, in order, and the first
     * RecyclerView backed by a UserMenuRVAdapter wins. A view that is not a ViewGroup ends the
     * loop at once, so a leaf without a match returns null.
     */
    public static RecyclerView userMenu(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof UserMenuRVAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = userMenu(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the 我的 tab's menu row and starts the screen it opens. */
    public static ActivityController<? extends Activity> open(MainActivity home, int position) throws Exception {
        RecyclerView menu = userMenu(home.getWindow().getDecorView());
        // The holder is created and bound by hand with view type 0, so the row can be clicked
        // whether or not the list has laid it out.
        RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, 0);
        menu.getAdapter().bindViewHolder(row, position);
        row.itemView.performClick();
        // The click only records the intent; nothing starts until the controller below is built.
        Intent next = shadowOf(home).getNextStartedActivity();
        // The screen's class is resolved from the intent's component and the screen is built with
        // that intent, so it receives the row's extras.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                next).setup();
    }

    /** The titles of the rows the screen's menu shows. */
    private static List<String> rows(Activity screen) {
        // Lets queued loading and layout run for 100 ms; only attached children are read, so rows
        // outside the list's laid-out area would be missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = screen.findViewById(R.id.rv_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Without real name no trade-password row; real-named without one only 设置交易密码, which opens its screen; once
     * it is set, the centre shows 修改 and 重置 on return. Settings lists its rows.
     */
    @Test
    public void tradePasswordRowsFollowTheUser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> userMenu(home.getWindow().getDecorView()) != null);

        // A user without a real name: the centre has no trade-password row.
        server.state().addUser("13800000001", "YWJjMTIzNDU=");
        ActionTests.signIn("13800000001");
        assertEquals(Arrays.asList("修改登录密码", "重置登录密码", "修改注册手机号"), rows(open(home, 0).get()));

        // A real-named user without a trade password is offered only the set row, at position 0.
        server.state().setRealName(server.state().addUser("13800000002", "YWJjMTIzNDU="), "张三", "330702195001011239", "1");
        ActionTests.signIn("13800000002");
        ActivityController<? extends Activity> centre = open(home, 0);
        assertEquals(Arrays.asList("设置交易密码", "修改登录密码", "重置登录密码", "修改注册手机号"), rows(centre.get()));
        ((RecyclerView) centre.get().findViewById(R.id.rv_menu)).getChildAt(0).performClick();
        Intent next = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals("Tradepassword_SetTradePassword", next.getStringExtra(ActionActivity.KEY_ACTION_ID));
        ActionActivity set = Robolectric.buildActivity(ActionActivity.class, next).setup().get();
        ((EditText) set.findViewById(R.id.et_newpwd)).setText("135790");
        ((EditText) set.findViewById(R.id.et_confirmpwd)).setText("135790");
        ActionTests.click(set, R.id.btn_submit);
        waitFor(set::isFinishing);
        // Pausing and resuming the centre is what the assertion below relies on to see the rows
        // rebuilt after the password is set.
        centre.pause().resume();
        assertEquals(Arrays.asList("修改交易密码", "重置交易密码", "修改登录密码", "重置登录密码", "修改注册手机号"),
                rows(centre.get()));

        // Row 1 of the 我的 menu opens settings, which has only two rows.
        assertEquals(Arrays.asList("修改登录密码", "修改注册手机号"), rows(open(home, 1).get()));
    }
}

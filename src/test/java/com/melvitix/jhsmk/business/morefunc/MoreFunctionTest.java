package com.melvitix.jhsmk.business.morefunc;

import static com.melvitix.jhsmk.AppTests.clickRow;
import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.common.SpUtils;
import app.home.HomeViewModel;
import app.home.adapter.ServiceGroupAdapter;
import app.manager.ActivityStack;

/** The service centre (MoreFunctionActivity_, editing the home functions) and the elder mode's FenleRaOldMoreActivity_. */
public class MoreFunctionTest extends AppTests {

    @Before
    public void start() throws Exception {
        SpUtils.instances.clear(); // no cached home list from another test
        ActivityStack.instance.activities.clear();
    }

    /** The centre shows the home functions and the groups with theirs; what manage mode takes off, adds or reorders is what home shows. */
    @Test
    public void serviceCentreEditsTheHomeFunctions() throws Exception {
        MoreFunctionActivity_ centre = Robolectric.buildActivity(MoreFunctionActivity_.class).setup().get();
        waitFor(() -> centre.groupAdapter.groups != null && !centre.groupAdapter.groups.isEmpty());
        assertEquals(Arrays.asList("交通卡", "NFC充值", "账单"), names(centre.selectedList));
        assertEquals(Arrays.asList("出行服务: [交通卡, NFC充值]", "生活服务: [账单]"), groups(centre.groupAdapter.groups));

        centre.findViewById(R.id.tv_edit).performClick();
        clickRow(centre.funcRecyclerView, 0, R.id.frame_root); // 交通卡 off
        shadowOf(Looper.getMainLooper()).idle(); // the group rows lay out their function grids
        RecyclerView travel = centre.groupRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRecyclerView_group);
        clickRow(travel, 1, R.id.frame_root); // NFC充值 is on home already: not added twice
        clickRow(travel, 0, R.id.frame_root); // 交通卡 back on, last
        shadowOf(Looper.getMainLooper()).idle();
        drag(centre.funcRecyclerView, 0, 1); // long-press NFC充值 and drag it past 账单
        centre.findViewById(R.id.tv_exit_edit).performClick();
        assertEquals(Arrays.asList("账单", "NFC充值", "交通卡"), names(centre.selectedList));

        HomeViewModel home = new HomeViewModel();
        home.loadServiceFuncs();
        waitFor(() -> home.serviceFuncs.getValue() != null);
        assertEquals(Arrays.asList("账单", "NFC充值", "交通卡", "更多"), names(home.serviceFuncs.getValue()));
    }

    /** A function listed in two groups but shown once on home can be taken off home. */
    @Test
    public void functionInTwoGroupsIsTakenOffHome() throws Exception {
        server.state().addFunction("账单", "bill", "https://app.citycard.example/bill/list", "01", true, false).put("isHomeShow", "0");
        MoreFunctionActivity_ centre = Robolectric.buildActivity(MoreFunctionActivity_.class).setup().get();
        waitFor(() -> centre.groupAdapter.groups != null && !centre.groupAdapter.groups.isEmpty());
        assertEquals(Arrays.asList("交通卡", "NFC充值", "账单"), names(centre.selectedList));

        centre.findViewById(R.id.tv_edit).performClick();
        clickRow(centre.funcRecyclerView, 2, R.id.frame_root); // 账单 off
        assertEquals(Arrays.asList("交通卡", "NFC充值"), names(centre.selectedList));
    }

    /** A pull on the centre reloads its groups from the server. */
    @Test
    public void pullReloadsTheGroups() throws Exception {
        MoreFunctionActivity_ centre = Robolectric.buildActivity(MoreFunctionActivity_.class).setup().get();
        waitFor(() -> centre.groupAdapter.groups != null && !centre.groupAdapter.groups.isEmpty());
        server.state().addFunction("公积金", "gjj", "https://app.service.example/gjj", "02", true, true);
        pull(centre.swipeRefreshLayout);
        waitFor(() -> groups(centre.groupAdapter.groups).contains("生活服务: [账单, 公积金]"));
    }

    /** The elder mode's list shows every group with its functions. */
    @Test
    public void elderListShowsGroupsWithTheirFunctions() throws Exception {
        FenleRaOldMoreActivity_ more = Robolectric.buildActivity(FenleRaOldMoreActivity_.class).setup().get();
        waitFor(() -> more.recyclerView.getAdapter() instanceof ServiceGroupAdapter);
        assertEquals(Arrays.asList("出行服务: [交通卡, NFC充值]", "生活服务: [账单]"),
                groups(((ServiceGroupAdapter) more.recyclerView.getAdapter()).groups));

        server.state().addFunction("公积金", "gjj", "https://app.service.example/gjj", "02", true, true); // a pull shows it
        pull(more.refreshLayout);
        waitFor(() -> groups(((ServiceGroupAdapter) more.recyclerView.getAdapter()).groups).contains("生活服务: [账单, 公积金]"));
    }

    /** A finger pressed on a row until the long press, then moved a quarter past another row (the row is dropped there) and lifted. */
    private static void drag(RecyclerView list, int from, int to) {
        View a = list.findViewHolderForAdapterPosition(from).itemView, b = list.findViewHolderForAdapterPosition(to).itemView;
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 10; i++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x + (b.getLeft() - a.getLeft()) * i / 8f, y + (b.getTop() - a.getTop()) * i / 8f);
        }
        touch(list, down, MotionEvent.ACTION_UP, x + (b.getLeft() - a.getLeft()) * 1.25f, y + (b.getTop() - a.getTop()) * 1.25f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn down the screen from its top and lifted. */
    private static void pull(View view) {
        long down = SystemClock.uptimeMillis();
        for (int y = 10; y <= 410; y += 40) {
            touch(view, down, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y);
        }
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() / 2f, 410);
        // The spinner calls the screen's refresh listener when its animation ends on a drawn frame; Robolectric draws none.
        ReflectionHelpers.callInstanceMethod(((ViewGroup) view).getChildAt(1), "onAnimationEnd");
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<String> names(List<FenleRa> funcs) {
        return funcs.stream().map(FenleRa::getName).collect(Collectors.toList());
    }

    private static List<String> groups(List<ServiceFuncsByGroup> groups) {
        return groups.stream().map(g -> g.getFenleRaGroup().getTypeName() + ": " + names(g.getServiceFuncs()))
                .collect(Collectors.toList());
    }
}

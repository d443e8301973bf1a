package com.melvitix.jhsmk.business.morefunc;

import static com.melvitix.jhsmk.AppTests.clickRow;
import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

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

    /** The centre shows the home functions and the groups with theirs; what manage mode takes off or adds is what home shows. */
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
        centre.findViewById(R.id.tv_exit_edit).performClick();
        assertEquals(Arrays.asList("NFC充值", "账单", "交通卡"), names(centre.selectedList));

        HomeViewModel home = new HomeViewModel();
        home.loadServiceFuncs();
        waitFor(() -> home.serviceFuncs.getValue() != null);
        assertEquals(Arrays.asList("NFC充值", "账单", "交通卡", "更多"), names(home.serviceFuncs.getValue()));
    }

    /** The elder mode's list shows every group with its functions. */
    @Test
    public void elderListShowsGroupsWithTheirFunctions() throws Exception {
        FenleRaOldMoreActivity_ more = Robolectric.buildActivity(FenleRaOldMoreActivity_.class).setup().get();
        waitFor(() -> more.recyclerView.getAdapter() instanceof ServiceGroupAdapter);
        assertEquals(Arrays.asList("出行服务: [交通卡, NFC充值]", "生活服务: [账单]"),
                groups(((ServiceGroupAdapter) more.recyclerView.getAdapter()).groups));
    }

    private static List<String> names(List<FenleRa> funcs) {
        return funcs.stream().map(FenleRa::getName).collect(Collectors.toList());
    }

    private static List<String> groups(List<ServiceFuncsByGroup> groups) {
        return groups.stream().map(g -> g.getFenleRaGroup().getTypeName() + ": " + names(g.getServiceFuncs()))
                .collect(Collectors.toList());
    }
}

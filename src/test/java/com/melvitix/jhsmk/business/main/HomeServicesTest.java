package com.melvitix.jhsmk.business.main;

import static com.melvitix.jhsmk.AppTests.clickRow;
import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity_;

import hc.mhis.paic.com.essclibrary.EsscWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.common.SpUtils;
import app.home.HomeBaseFragment;
import app.home.HomeFragment;
import app.manager.ActivityStack;

/** MainActivity_'s home: the service functions (old/application/getList) and groups (getTypeList) it shows. */
public class HomeServicesTest extends AppTests {

    @Before
    public void start() throws Exception {
        SpUtils.instances.clear(); // no cached home list from another test
        ActivityStack.instance.activities.clear();
    }

    /** Home shows the server's functions plus "更多" and its groups; "更多" and a group open the service centre. */
    @Test
    public void homeShowsFunctionsAndGroups() throws Exception {
        HomeFragment home = Robolectric.buildActivity(MainActivity_.class).setup().get().homeFragment;
        waitFor(() -> home.fenleRaAdapter.funcs != null && home.serviceGroupAdapter.groups != null);
        List<String> names = names(server.state().functions, "name");
        names.add("更多");
        assertEquals(names, home.fenleRaAdapter.funcs.stream().map(FenleRa::getName).collect(Collectors.toList()));
        assertEquals(names(server.state().functionGroups, "typeName"),
                home.serviceGroupAdapter.groups.stream().map(FenleRaGroup::getTypeName).collect(Collectors.toList()));
        clickRow(home.mainRecyclerView, names.size() - 1, R.id.ll_frequent_item_container);
        assertEquals(MoreFunctionActivity_.class.getName(), next().getComponent().getClassName());
        clickRow(home.serviceGroupList, 1, R.id.rl_service_group_item_container);
        Intent group = next();
        assertEquals(MoreFunctionActivity_.class.getName(), group.getComponent().getClassName());
        assertEquals("生活服务", ((FenleRaGroup) group.getSerializableExtra("cityServiceMoreFunc")).getTypeName());
    }

    /** The social-card tile, first time: the SDK signs and hands back its sign number; home saves it, so the next tap opens signed. */
    @Test
    public void socialCardTileKeepsTheSignNumber() throws Exception {
        HomeFragment home = Robolectric.buildActivity(MainActivity_.class).setup().get().homeFragment;
        waitFor(() -> home.fenleRaAdapter.funcs != null); // a first start clears the stores until home has its functions
        signAndTapAgain(home.getView().findViewById(R.id.ll_main_social_code), "ES0002");
    }

    /** The same on the elder home (MainOldActivity_, SignResultCallback). */
    @Test
    public void elderSocialCardTileKeepsTheSignNumber() throws Exception {
        HomeBaseFragment home = Robolectric.buildActivity(MainOldActivity_.class).setup().get().homeFragment;
        signAndTapAgain(home.getView().findViewById(R.id.linear_socialCode), "ES0003");
    }

    /** Signed in, taps the tile, has the SDK page hand back {@code signNo}, and checks both SDK opens that follow carry it. */
    private void signAndTapAgain(View tile, String signNo) throws Exception {
        AppTests.signIn(server, "13800000000");
        tile.performClick();
        Intent sdk = nextSdk();
        assertTrue(sdk.getStringExtra("url").contains("&signNo=&"));
        EsscWebActivity sdkPage = Robolectric.buildActivity(EsscWebActivity.class, sdk).setup().get();
        WebView sdkWeb = (WebView) ((ViewGroup) sdkPage.findViewById(android.R.id.content)).getChildAt(0);
        ((EsscWebActivity.PageResult) shadowOf(sdkWeb).getJavascriptInterface("essc")).onResult("{\"signNo\":\"" + signNo + "\"}");
        assertTrue(nextSdk().getStringExtra("url").contains("&signNo=" + signNo + "&"));

        tile.performClick();
        assertTrue(nextSdk().getStringExtra("url").contains("&signNo=" + signNo + "&"));
    }

    private static Intent nextSdk() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(EsscWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static List<String> names(List<JSONObject> list, String field) {
        return list.stream().map(o -> o.getString(field)).collect(Collectors.toCollection(ArrayList::new));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

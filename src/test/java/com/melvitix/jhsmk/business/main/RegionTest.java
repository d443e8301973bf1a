package com.melvitix.jhsmk.business.main;

import static com.melvitix.jhsmk.AppTests.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.SpUtils;
import app.manager.ActivityStack;

/** Region choice: the home's city opens RegionActivity_; the region picked there is kept and shown on home. */
public class RegionTest extends AppTests {

    @Before
    public void start() throws Exception {
        SpUtils.instances.clear(); // no region chosen before
        ActivityStack.instance.activities.clear();
    }

    /** Location allowed but unknown: home offers the region list, 城区 is picked and home then shows it. */
    @Test
    public void pickedRegionIsShownOnHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        assertEquals("市本级", main.get().homeFragment.tvHomeCityArea.getText().toString());
        main.get().findViewById(R.id.ll_home_city_select).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegionActivity_.class.getName(), next.getComponent().getClassName());

        main.pause();
        RegionActivity_ region = Robolectric.buildActivity(RegionActivity_.class, next).setup().get();
        clickRow(region.recyclerView, 1, R.id.linear_root);
        assertEquals("330702", SpUtils.getDefault().getString("defaultCityCode", ""));
        assertEquals(true, region.adapter.regions.get(1).isShow());
        region.finish();
        main.resume();
        assertEquals("城区", main.get().homeFragment.tvHomeCityArea.getText().toString());
    }
}

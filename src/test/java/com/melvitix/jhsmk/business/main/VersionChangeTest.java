package com.melvitix.jhsmk.business.main;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.bean.FenleRaGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import app.common.SpUtils;
import app.home.HomeBaseFragment;
import app.manager.ActivityStack;

/** Elder mode: VersionChangeActivity_ switches to the old home (its service groups from getTypeList) and back. */
public class VersionChangeTest extends AppTests {

    @Before
    public void start() throws Exception {
        SpUtils.instances.clear(); // the new version, as on a fresh install
        ActivityStack.instance.activities.clear();
    }

    /** Opening the old version stores the choice and shows the elder home with its groups; closing it returns to the new home. */
    @Test
    public void switchesToTheElderHomeAndBack() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get(); // the new home, as first run
        waitFor(() -> main.homeFragment.fenleRaAdapter.funcs != null);
        VersionChangeActivity_ change = Robolectric.buildActivity(VersionChangeActivity_.class).setup().get();
        assertEquals(View.VISIBLE, change.openOldButton.getVisibility());
        change.openOldButton.performClick();
        assertEquals(false, SpUtils.getDefault().getBoolean("version_change", true));
        assertTrue(change.isFinishing());
        assertTrue(main.isFinishing());
        Intent old = next(MainOldActivity_.class);

        HomeBaseFragment home = Robolectric.buildActivity(MainOldActivity_.class, old).setup().get().homeFragment;
        waitFor(() -> home.presenter.groups != null);
        assertEquals(HomeServicesTest.names(server.state().functionGroups, "typeName"),
                home.presenter.groups.stream().map(FenleRaGroup::getTypeName).collect(Collectors.toList()));

        change = Robolectric.buildActivity(VersionChangeActivity_.class).setup().get();
        assertEquals(View.VISIBLE, change.closeOldButton.getVisibility());
        change.closeOldButton.performClick();
        assertEquals(true, SpUtils.getDefault().getBoolean("version_change", false));
        next(MainActivity_.class);
    }

    private static Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

/*
 * Checks the home screen's city menu, which is filled from the module configuration. cityMenu
 * searches the window's view tree for the list, and the test waits until it appears. It then taps
 * the first row and reads the action id from the intent that the tap starts.
 */
package com.melvitix.jhsmk.ui.fragment;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.adapter.CityMenuRVAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The CSII home's city menu, read from the module configuration (assets config/modules.json). */
public class CityMenuTest extends AppTests {

    /**
     * Depth-first search: the first RecyclerView backed by a CityMenuRVAdapter is returned,
     * checking a view before its children; null if there is none.
     */
    private static RecyclerView cityMenu(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CityMenuRVAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = cityMenu(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The city tab lists its modules; the first opens the service centres' action screen. */
    @Test
    public void cityMenuOpensServiceCentres() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> cityMenu(activity.getWindow().getDecorView()) != null);
        RecyclerView menu = cityMenu(activity.getWindow().getDecorView());
        // The adapter's count is read rather than the laid-out children, so all three modules are
        // counted even if some are off-screen.
        assertEquals(3, menu.getAdapter().getItemCount());
        // Row 0 is bound by hand with view type 0, so its click handler exists without depending
        // on layout.
        RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, 0);
        menu.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // The tap only records the intent; its action id names the screen that ActionActivity
        // would show.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Servicecentres_ServiceCentres", next.getStringExtra(ActionActivity.KEY_ACTION_ID));
    }
}

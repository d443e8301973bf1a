/*
 * Starts the main activity under Robolectric, collects every CIViewPager in its window, and waits
 * until there are three and each has an adapter holding exactly one page.
 */
package com.melvitix.jhsmk.ui.fragment;

import static com.melvitix.jhsmk.AppTests.waitFor;

import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.view.CIViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The banners of the CSII home tabs (city, life, service: ImageInfoQry.do by menuId) against the stand-in. */
public class TabBannersTest extends AppTests {

    /**
     * Depth-first walk that appends each CIViewPager it meets to out; it does not descend into a
     * pager, so a pager nested inside another is not collected.
     */
    private static void pagers(View view, List<CIViewPager> out) {
        if (view instanceof CIViewPager) {
            out.add((CIViewPager) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Each of the three banner tabs shows its menu's banner. */
    @Test
    public void eachTabShowsItsBanner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<CIViewPager> pagers = new ArrayList<>();
        waitFor(() -> {
            // Cleared on each run of the condition, because the walk appends and would otherwise
            // count the same pagers again.
            pagers.clear();
            pagers(activity.getWindow().getDecorView(), pagers);
            return pagers.size() == 3;
        });
        for (CIViewPager pager : pagers) {
            // Each pager must end up with exactly one banner page; an adapter set after the pagers
            // appear still passes, since the condition is rerun by waitFor.
            waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        }
    }
}

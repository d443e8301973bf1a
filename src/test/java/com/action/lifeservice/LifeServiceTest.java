/*
 * For each of three life-service action ids, the test builds an ActionActivity from an intent
 * carrying that id, waits for its list to fill and checks the first row's name. It then taps that
 * row and builds the detail screen from the intent the tap recorded. Each page is a triple: the
 * action id, the expected first name and the expected type. The detail screen must show that name,
 * that type and one fixed phone number for every page. All checks go through AppTests.waitFor
 * because rows and details arrive after asynchronous loading.
 */
package com.action.lifeservice;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The life services (dining halls, gymnasiums, museums): their lists, and a tap opens the place's details. */
public class LifeServiceTest extends AppTests {

    @Test
    public void eachListOpensThePlaceDetails() throws Exception {
        // Each row holds the action id, the name of the place listed first, and the type its
        // details show.
        String[][] pages = {{"Lifeservice_DiningHall", "老九门湘菜馆1", "快餐"}, {"Lifeservice_Gymnasium", "体育馆1", "体育"},
                {"Lifeservice_Museum", "博物馆1", "文化"}};
        for (String[] page : pages) {
            ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                    .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, page[0])).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_list);
            // The list must hold exactly 5 child rows before the first row is read.
            waitFor(() -> list.getChildCount() == 5);
            assertEquals(page[1], ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

            list.getChildAt(0).performClick();
            // Robolectric only records the start of the detail screen, so the test builds it from
            // the intent the list activity recorded as started next.
            ActionActivity detail = Robolectric.buildActivity(ActionActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            // The type view appearing marks the detail layout as present before its texts are
            // read.
            waitFor(() -> detail.findViewById(R.id.tv_type) != null);
            // The action id is the assertion message, so a failure names which of the three pages
            // went wrong.
            assertEquals(page[0], page[1], ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(page[2], ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
            assertEquals("12312312311", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        }
    }
}

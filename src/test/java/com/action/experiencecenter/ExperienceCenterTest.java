/*
 * Checks the experience centre list and its detail screen in Robolectric ActionActivity hosts.
 * Starting the detail host by hand from the recorded intent stands in for the launch Robolectric
 * does not perform. The values compared below are those the test server is expected to return.
 */
package com.action.experiencecenter;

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

/** The experience centres (action Experiencecenter_ExperienceCenter): the list, and a tap opens the centre's details. */
public class ExperienceCenterTest extends AppTests {

    @Test
    public void centresListAndATapOpensTheDetails() throws Exception {
        // The action id alone selects which screen the host shows.
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Experiencecenter_ExperienceCenter"))
                .setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list is filled asynchronously, and the server holds five centres.
        waitFor(() -> rv.getChildCount() == 5);
        assertEquals("体验中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The second row (index 1) is tapped, so the detail should show the second centre,
        // "体验中心2".
        rv.getChildAt(1).performClick();
        // The tap only records the intent; it is read here and consumed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Experiencecenter_ExperienceCenterDetail", next.getStringExtra(ActionActivity.KEY_ACTION_ID));
        ActionActivity detail = Robolectric.buildActivity(ActionActivity.class, next).setup().get();
        // The detail fields cannot be found until the screen's content is in place.
        waitFor(() -> detail.findViewById(R.id.tv_phone) != null);
        assertEquals("体验中心2", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The phone and address are shown exactly as the server returns them, with no formatting.
        assertEquals("12312312312", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("五城区歌航路", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }
}

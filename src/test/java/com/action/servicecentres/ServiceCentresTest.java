/*
 * One test drives the service-centre action. It builds the ActionActivity, waits for two centres,
 * opens the district filter dialog and picks its second option, then expects a single centre.
 * Tapping that row records an intent for the detail action, from which the test builds the detail
 * screen and checks its name and phone. Tapping the address there pushes a fragment whose WebView
 * must have loaded a map marker URL built from the centre's coordinates and its encoded name.
 */
package com.action.servicecentres;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.action.ActionTests;
import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The service centres (action Servicecentres_ServiceCentres, WisdomCityInfoQry.do ltype 1) against the stand-in. */
public class ServiceCentresTest extends AppTests {

    /** All centres show; a district from the filter narrows the list; a tap opens the centre's details; the address opens the map at the centre. */
    @Test
    public void centresListFilterByDistrictAndOpenTheDetails() throws Exception {
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Servicecentres_ServiceCentres"))
                .setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter's item count is checked, so centres count even before their rows are laid
        // out.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ll_district).performClick();
        // The filter opens as a dialog, so its options list is looked up in the dialog's window,
        // not in the activity.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView options = dialog.getWindow().findViewById(R.id.rv_list);
        waitFor(() -> options.getChildCount() == 3); // all districts, then the two of the centres
        // Child 1 is the first real district, because child 0 is the all-districts entry.
        options.getChildAt(1).performClick();
        TextView district = activity.findViewById(R.id.tv_district);
        assertEquals("婺城区", district.getText().toString());
        // Both counts must drop to one: the adapter has been filtered, and the single row is laid
        // out for reading below.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);

        View row = rv.getChildAt(0);
        assertEquals("市民卡服务中心", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        // The row tap only records the start of the detail action; the test builds that screen
        // itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Servicecentres_ServiceCentresDetail", next.getStringExtra(ActionActivity.KEY_ACTION_ID));
        ActionActivity detail = Robolectric.buildActivity(ActionActivity.class, next).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_phone) != null);
        assertEquals("市民卡服务中心", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0579-00000000", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());

        // The address tap stacks a second fragment on the detail activity; stack(detail).get(1) is
        // that fragment, and its view holds the WebView.
        ActionTests.click(detail, R.id.ll_address); // the map marks the place: position is longitude first
        View map = ActionTests.stack(detail).get(1).getView().findViewById(R.id.webview);
        // The expected URL puts 119.65 before 29.08 and encodes the name with Uri.encode, so a
        // change to either the coordinate order or the encoding fails here.
        assertEquals("http://uri.amap.com/marker?position=119.65,29.08&name=" + Uri.encode("市民卡服务中心"),
                shadowOf((WebView) map).getLastLoadedUrl());
    }
}

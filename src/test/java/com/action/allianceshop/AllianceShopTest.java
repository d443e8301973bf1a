/*
 * Drives the alliance shop list, its detail screen and its map in Robolectric ActionActivity hosts
 * against the test server. Robolectric records a started activity without launching it, so each
 * step builds the next host by hand from the intent the shadow captured.
 */
package com.action.allianceshop;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The alliance shops (action Allianceshop_AllianceShop, WisdomCityInfoQry.do ltype 2) against the stand-in. */
public class AllianceShopTest extends AppTests {

    /** The shops list; a tap opens the shop's details, with its type and address; the address opens the map at the shop. */
    @Test
    public void shopsListAndATapOpensTheShopDetails() throws Exception {
        // The action id alone selects which screen the generic host shows.
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Allianceshop_AllianceShop"))
                .setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list fills in asynchronously from the server reply, and the server holds exactly one
        // shop.
        waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("示例联盟商户", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.performClick();
        // getNextStartedActivity consumes the recorded intent, so it can be read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Allianceshop_AllianceShopDetail", next.getStringExtra(ActionActivity.KEY_ACTION_ID));
        ActionActivity detail = Robolectric.buildActivity(ActionActivity.class, next).setup().get();
        // The detail views cannot be found until the screen's content is in place, so the test
        // waits for them before reading any field.
        waitFor(() -> detail.findViewById(R.id.tv_type) != null);
        assertEquals("示例联盟商户", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("商户", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("金华市婺城区示例路3号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());

        ActionTests.click(detail, R.id.ll_address); // the map marks the place: position is longitude first
        // Tapping the address opens no activity; the map is pushed as the second fragment (index
        // 1) on the same host's stack.
        View map = ActionTests.stack(detail).get(1).getView().findViewById(R.id.webview);
        // Expected: position 119.65,29.08 with the shop name passed through Uri.encode, as the
        // screen is expected to build it.
        assertEquals("http://uri.amap.com/marker?position=119.65,29.08&name=" + Uri.encode("示例联盟商户"),
                shadowOf((WebView) map).getLastLoadedUrl());
    }
}

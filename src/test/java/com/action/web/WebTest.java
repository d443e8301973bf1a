/*
 * Two tests cover the web action. The first opens it with parameters that name an action but give
 * no Url. After idling the main looper it expects the WebView's last URL to be the bundled index
 * page, and it reads the page's first byte from the assets. The second test calls CameraHelper
 * twice on one PluginEntity. For the first call it writes a small JPEG to the expected file and
 * answers with RESULT_OK; for the second it answers with RESULT_CANCELED. It expects two
 * callbacks: a non-empty value, then an empty string.
 */
package com.action.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.util.CameraHelper;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The web pages (action Web_Web). */
public class WebTest extends AppTests {

    /** An action with no Url (the message centre) loads the web pages' index page, which the app ships. */
    @Test
    public void noUrlLoadsTheIndexPage() throws Exception {
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Web_Web")
                .putExtra(ActionActivity.KEY_PARAMS, "{\"ActionId\":\"MessageCenter\",\"ActionName\":\"消息中心\"}"))
                .setup().get();
        // Idling runs the work queued on the main looper during setup, so a loaded URL is there to
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/app/index.html", url);
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertEquals('<', page.read());
        }
    }

    /** A page asks for a camera photo twice: the first is taken and handed back, the second is cancelled and gives none. */
    @Test
    public void cancelledCameraPhotoGivesNoPicture() throws Exception {
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Web_Web")).setup().get();
        PluginEntity page = new PluginEntity();
        page.setActivity(activity);
        List<String> pictures = new ArrayList<>();
        // The callback adds what it receives to pictures, so the list records every result in
        // order, including empty ones.
        CameraHelper.getInstance().captureFromCamera(page, false, pictures::add);
        // The photo is written after the capture request and before its result, under the cache
        // directory's camera folder; a 4 by 4 bitmap compressed at quality 80 is enough for a
        // non-empty result.
        try (FileOutputStream photo = new FileOutputStream(new File(activity.getCacheDir(), "camera/capture.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }
        // receiveResult delivers a result for the camera intent the activity recorded, which is
        // how the capture's callback gets run.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        CameraHelper.getInstance().captureFromCamera(page, false, pictures::add);
        // No file is written for this round, and the cancelled result carries no data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(2, pictures.size());
        assertFalse(pictures.get(0).isEmpty());
        // A cancel still calls back, with an empty string, which is why the list holds 2 entries.
        assertEquals("", pictures.get(1));
    }
}

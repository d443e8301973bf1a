package com.action.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** The web pages (action Web_Web). */
public class WebTest extends AppTests {

    /** An action with no Url (the message centre) loads the web pages' index page, which the app ships. */
    @Test
    public void noUrlLoadsTheIndexPage() throws Exception {
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ActionActivity.class).putExtra(ActionActivity.KEY_ACTION_ID, "Web_Web")
                .putExtra(ActionActivity.KEY_PARAMS, "{\"ActionId\":\"MessageCenter\",\"ActionName\":\"消息中心\"}"))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/app/index.html", url);
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertEquals('<', page.read());
        }
    }
}

/*
 * Robolectric tests that start BrowserJsBridgeActivity_ with a browserUrl extra and then drive it
 * the way its page or a tapped link would, checking the activity's state afterwards. Page calls go
 * through JSBridge.callNative, which takes the activity's WebView and a bridge URI naming the
 * method with a JSON argument after the question mark. Link supplies a main-frame GET request so
 * that the web view client's shouldOverrideUrlLoading can be called directly.
 */
package com.melvitix.jhsmk.business.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.api.jsbridge.JSBridge;

import app.dialog.AgreementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

/** The H5 container (BrowserJsBridgeActivity_) driven by its page through the JS bridge. */
public class BrowserBridgeTest extends AppTests {

    /** closeBrowser as JSBridge.js sends it without a "logout" ({}): the browser closes. */
    @Test
    public void pageClosesBrowserWithoutLogout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserJsBridgeActivity_.class).putExtra("browserUrl", "https://app.citycard.example/essc");
        BrowserJsBridgeActivity_ browser = Robolectric.buildActivity(BrowserJsBridgeActivity_.class, intent).setup().get();
        // The argument after "?" is the empty JSON object, so closeBrowser gets no logout field.
        JSBridge.callNative(browser.mAgentWeb.getWebCreator().getWebView(), "JSBridge://base:3/closeBrowser?{}");
        assertTrue(browser.isFinishing());
    }

    /** The consent dialog that getAccessToken shows keeps naming its service when the browser is recreated. */
    @Test
    public void consentDialogSurvivesRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserJsBridgeActivity_.class).putExtra("browserUrl", "https://app.citycard.example/essc");
        ActivityController<BrowserJsBridgeActivity_> controller = Robolectric.buildActivity(BrowserJsBridgeActivity_.class, intent).setup();
        JSBridge.callNative(controller.get().mAgentWeb.getWebCreator().getWebView(),
                "JSBridge://base:4/getAccessToken?{\"serviceName\":\"城市停车\",\"requestAuthorization\":true}");
        // Runs the work posted to the main thread, such as showing the consent dialog, so the
        // dialog exists before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity, so the dialog found under "dialog_tip" is
        // the one the fragment manager restored, and its text must still name the service.
        AgreementDialog dialog = (AgreementDialog) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("dialog_tip");
        assertTrue(dialog.tipText.getText().toString().startsWith("为了便于您使用城市停车的服务"));
    }

    /** A link to a host outside the domain white list is not loaded: the browser shows the forbidden page instead. */
    @Test
    public void unlistedHostIsNotLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserJsBridgeActivity_.class).putExtra("browserUrl", "https://app.citycard.example/essc");
        BrowserJsBridgeActivity_ browser = Robolectric.buildActivity(BrowserJsBridgeActivity_.class, intent).setup().get();
        WebView view = browser.mAgentWeb.getWebCreator().getWebView();
        // A true result means the WebView must not load the link itself; the client then points
        // the browser's url at the forbidden page instead.
        assertTrue(browser.mWebViewClient.shouldOverrideUrlLoading(view, new Link("https://elsewhere.example/page")));
        assertEquals("https://app.sample.example/forbidden", browser.url);
    }

    /** A main-frame GET of a link the user follows. */
    private static class Link implements WebResourceRequest {
        private final Uri url;

        Link(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        /**
         * A main frame with a user gesture matches a tapped top-level link rather than a
         * subresource or a redirect.
         */
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        /**
         * The request carries no headers, so the check can only go by the URL.
         */
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}

package com.melvitix.jhsmk.business.browser;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.api.jsbridge.JSBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The H5 container (BrowserJsBridgeActivity_) driven by its page through the JS bridge. */
public class BrowserBridgeTest extends AppTests {

    /** closeBrowser as JSBridge.js sends it without a "logout" ({}): the browser closes. */
    @Test
    public void pageClosesBrowserWithoutLogout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserJsBridgeActivity_.class).putExtra("browserUrl", "https://app.citycard.example/essc");
        BrowserJsBridgeActivity_ browser = Robolectric.buildActivity(BrowserJsBridgeActivity_.class, intent).setup().get();
        JSBridge.callNative(browser.mAgentWeb.getWebCreator().getWebView(), "JSBridge://base:3/closeBrowser?{}");
        assertTrue(browser.isFinishing());
    }
}

package cn.com.norronix.zjessc;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.api.jsbridge.JSBridge;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity_;

import hc.mhis.paic.com.essclibrary.EsscWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An H5 page opens the e-social-security card (JS bridge openZjEsscSDK): findSignNo -> sign -> ESSC SDK; a first
 * signing hands the SDK's signNo to updateSignNo, then signs again with it.
 */
public class EsscSignTest extends AppTests {

    private static final String CERT_NO = "330702199001011237";

    @Before
    public void signIn() throws Exception {
        AppTests.signIn(server, "13800000000");
    }

    /** Not yet signed: the SDK opens on an unsigned sign; its signNo is saved and the SDK opens again on a sign with it. */
    @Test
    public void firstSigningSavesSignNoAndSignsAgain() throws Exception {
        BrowserJsBridgeActivity_ browser = openPage("https://app.citycard.example/essc");
        callBridge(browser, "8", "\u5f20\u4e09", CERT_NO);
        Intent sdk = nextStarted(browser);
        assertTrue(sdk.getStringExtra("url").contains("&signNo=&"));

        EsscWebActivity sdkPage = Robolectric.buildActivity(EsscWebActivity.class, sdk).setup().get();
        WebView sdkWeb = (WebView) ((ViewGroup) sdkPage.findViewById(android.R.id.content)).getChildAt(0);
        ((EsscWebActivity.PageResult) shadowOf(sdkWeb).getJavascriptInterface("essc")).onResult("{\"signNo\":\"ES0001\"}");

        Intent again = nextStarted(browser);
        assertEquals("ES0001", server.state().signNos.get(CERT_NO));
        assertTrue(again.getStringExtra("url").contains("&signNo=ES0001&"));
    }

    /** Someone other than the signed-in, real-named user: the page gets the refusal and no SDK opens. */
    @Test
    public void otherPersonIsRefused() throws Exception {
        BrowserJsBridgeActivity_ browser = openPage("https://app.citycard.example/essc");
        callBridge(browser, "9", "\u674e\u56db", "330702195001011239");
        WebView page = browser.mAgentWeb.getWebCreator().getWebView();
        String prefix = "javascript:JHAPI.onFinish('9', ";
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(prefix));
        String js = shadowOf(page).getLastLoadedUrl();
        JSONObject reply = JSON.parseObject(js.substring(prefix.length(), js.length() - 2));
        assertEquals("-1", reply.getString("code"));
        assertNull(shadowOf(browser).getNextStartedActivity());
    }

    private static void callBridge(BrowserJsBridgeActivity_ browser, String sn, String name, String certNo) {
        JSBridge.callNative(browser.mAgentWeb.getWebCreator().getWebView(), "JSBridge://base:" + sn + "/openZjEsscSDK?{\"name\":\""
                + name + "\",\"certNo\":\"" + certNo + "\",\"phoneNo\":\"13800000000\"}");
    }

    private static Intent nextStarted(BrowserJsBridgeActivity_ browser) throws InterruptedException {
        waitFor(() -> shadowOf(browser).peekNextStartedActivity() != null);
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(EsscWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static BrowserJsBridgeActivity_ openPage(String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserJsBridgeActivity_.class).putExtra("browserUrl", url);
        BrowserJsBridgeActivity_ browser = Robolectric.buildActivity(BrowserJsBridgeActivity_.class, intent).setup().get();
        // the allowed page is opened (go(url)), then the bridge script is injected (a javascript: URL)
        waitFor(() -> String.valueOf(shadowOf(browser.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl()).startsWith("javascript:"));
        return browser;
    }
}

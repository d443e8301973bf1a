package com.melvitix.jhsmk.business.nfc.jsreadcard;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.api.jsbridge.JSBridge;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity_;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import nfc.sim.ShadowSimulatedIsoDep;
import nfc.sim.SimulatedCityCard;

/** An H5 page reads the card holder through the JS bridge: getNFCCardInfo -> appWhiteList/verify -> tap -> the page. */
public class H5NfcReadTest extends AppTests {

    @Before
    public void signInWithNfc() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        AppTests.signIn(server, "13800000000");
        SimulatedCityCard.current = new SimulatedCityCard();
    }

    /** The page gets the tapped card's holder, read from the chip, AES-encrypted (hex) with the app's key from the allow-list. */
    @Test
    public void pageGetsEncryptedHolderOfTappedCard() throws Exception {
        JSONObject holder = readThroughPage();
        assertEquals("\u5f20\u4e09", holder.getString("name"));
        assertEquals(SimulatedCityCard.current.holderCertNo, holder.getString("certNo"));
        assertEquals("13800000000", holder.getString("phone"));
    }

    /** A social-security card (13 historical bytes or more) has its holder looked up by sb/sssb/info/exec. */
    @Test
    public void socialSecurityCardHolderIsLookedUp() throws Exception {
        SimulatedCityCard.current.historicalBytes = new byte[13];
        JSONObject holder = readThroughPage();
        assertEquals("\u5f20\u4e09", holder.getString("name"));
        assertEquals("330702199001011237", holder.getString("certNo"));
    }

    /** getNFCCardBalance: the page gets the purse balance (cents) of its card, tapped on NFCReadCardFromJSActivity_. */
    @Test
    public void pageGetsBalanceOfItsCard() throws Exception {
        BrowserJsBridgeActivity_ browser = openPage("https://app.citycard.example/card/read");
        WebView page = browser.mAgentWeb.getWebCreator().getWebView();
        JSBridge.callNative(page, "JSBridge://base:8/getNFCCardBalance?{\"cardNo\":\"33203210000000000001\"}");
        waitFor(() -> shadowOf(browser).peekNextStartedActivityForResult() != null);
        Intent read = shadowOf(browser).getNextStartedActivityForResult().intent;
        ActivityController<NFCReadCardFromJSActivity_> nfc = Robolectric.buildActivity(NFCReadCardFromJSActivity_.class, read).setup();
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag()));
        waitFor(() -> nfc.get().isFinishing());
        shadowOf(browser).receiveResult(read, shadowOf(nfc.get()).getResultCode(), shadowOf(nfc.get()).getResultIntent());

        JSONObject reply = pageReply(page, "8");
        assertEquals("1", reply.getString("code"));
        assertEquals(String.valueOf(SimulatedCityCard.current.balance), reply.getString("balance"));
    }

    /** The page asks for the card holder, the card is tapped on the screen the bridge opened, the page gets its reply. */
    private static JSONObject readThroughPage() throws Exception {
        BrowserJsBridgeActivity_ browser = openPage("https://app.citycard.example/card/read");
        WebView page = browser.mAgentWeb.getWebCreator().getWebView();
        JSBridge.callNative(page, "JSBridge://base:7/getNFCCardInfo?{\"appId\":\"h5demo\",\"merchantName\":\"demo\"}");
        waitFor(() -> shadowOf(browser).peekNextStartedActivityForResult() != null);
        Intent read = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(NFCLauncherActivity_.class.getName(), read.getComponent().getClassName());

        ActivityController<NFCLauncherActivity_> nfc = Robolectric.buildActivity(NFCLauncherActivity_.class, read).setup();
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag()));
        waitFor(() -> nfc.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nfc.get()).getResultCode());
        shadowOf(browser).receiveResult(read, Activity.RESULT_OK, shadowOf(nfc.get()).getResultIntent());

        JSONObject reply = pageReply(page, "7");
        assertEquals("1", reply.getString("code"));
        return JSON.parseObject(decrypt(reply.getString("payload"), server.state().h5Apps.get("h5demo").getString("appKey")));
    }

    private static BrowserJsBridgeActivity_ openPage(String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserJsBridgeActivity_.class).putExtra("browserUrl", url);
        BrowserJsBridgeActivity_ browser = Robolectric.buildActivity(BrowserJsBridgeActivity_.class, intent).setup().get();
        // the allowed page is opened (go(url)), then the bridge script is injected (a javascript: URL)
        waitFor(() -> String.valueOf(shadowOf(browser.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl()).startsWith("javascript:"));
        // Robolectric's WebView takes an injected javascript: URL for the page's URL; a real one stays on the page
        browser.mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        return browser;
    }

    /** What the bridge handed the page for the call with this serial (JHAPI.onFinish('sn', reply)). */
    private static JSONObject pageReply(WebView page, String sn) throws InterruptedException {
        String prefix = "javascript:JHAPI.onFinish('" + sn + "', ";
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(prefix));
        String js = shadowOf(page).getLastLoadedUrl();
        return JSON.parseObject(js.substring(prefix.length(), js.length() - 2));
    }

    private static String decrypt(String hex, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        return new String(cipher.doFinal(SimulatedCityCard.unhex(hex)), "UTF-8");
    }
}

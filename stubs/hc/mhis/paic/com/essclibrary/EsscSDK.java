// Stand-in for the Ping An electronic social-security-card SDK (hc.mhis.paic.com.essclibrary.EsscSDK),
// which no registry serves. The SDK is a web shell: startSdk opens its page (the signed URL) in a
// WebView screen, hc.mhis.paic.com.essclibrary.EsscWebActivity, whose page hands its result (JSON,
// e.g. the signNo of a first signing) to the callback. The card service behind that page is not
// here; leaving the page calls nothing. Title colour and status-bar style are the SDK's defaults (white, dark icons).
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.content.Intent;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscSDK {

    private static final EsscSDK INSTANCE = new EsscSDK();

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    public void startSdk(Activity activity, String url, ESSCCallBack callBack) {
        EsscWebActivity.callBack = callBack;
        activity.startActivity(new Intent(activity, EsscWebActivity.class).putExtra(EsscWebActivity.EXTRA_URL, url));
    }

    public String getTitleColor() {
        return "#FFFFFF";
    }

    public boolean getStateLight() {
        return true;
    }
}

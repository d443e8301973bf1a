// Stand-in for the e-social-security-card SDK's service configuration
// (essclib.pingan.ai.request.biap.Biap), which no registry serves. It names the SDK's main page; the
// card service behind it is not here (see hc.mhis.paic.com.essclibrary.EsscSDK).
package essclib.pingan.ai.request.biap;

public class Biap {

    private static final Biap INSTANCE = new Biap();

    public static Biap getInstance() {
        return INSTANCE;
    }

    public String getMainUrl() {
        return "https://essc.example/index.html";
    }
}

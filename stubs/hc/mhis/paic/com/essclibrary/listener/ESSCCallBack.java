// Stand-in for the e-social-security-card SDK's result callback
// (hc.mhis.paic.com.essclibrary.listener.ESSCCallBack), which no registry serves. See EsscSDK.
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {

    void onESSCResult(String result);
}

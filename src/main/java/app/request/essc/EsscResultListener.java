/*
 * Shared ESSCCallBack instance; its onESSCResult reads IBridgeImpl.LOGIN_SUC into a local and
 * returns.
 */
package app.request.essc;

import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public final class EsscResultListener implements ESSCCallBack {
    public static final EsscResultListener INSTANCE = new EsscResultListener();

    @Override
    public final void onESSCResult(String resultJson) {
        // 回调结果未被使用
        int i = IBridgeImpl.LOGIN_SUC;
    }
}

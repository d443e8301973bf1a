/*
 * ESSC result callback that ignores its result; its body only reads HomeBaseFragment.defaultCode
 * into a local.
 */
package app.home;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public final class NoopEsscCallback implements ESSCCallBack {
    public static final NoopEsscCallback INSTANCE = new NoopEsscCallback();

    @Override
    public
    void onESSCResult(String s) {
        int i = HomeBaseFragment.defaultCode;
    }
}

/*
 * ESSC result callback that discards the result string; its body only reads
 * HomeFragment.DEFAULT_INDEX into a local.
 */
package app.home;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public final class IgnoringEsscCallback implements ESSCCallBack {
    public static final IgnoringEsscCallback INSTANCE = new IgnoringEsscCallback();

    @Override
    public
    void onESSCResult(String s) {
        int i = HomeFragment.DEFAULT_INDEX;
    }
}

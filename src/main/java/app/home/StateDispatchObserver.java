package app.home;

import app.pool.AppUtils;

public final class StateDispatchObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    /**
     * Hides loading first either way. An empty extraParams launches with the listener; any other
     * value goes through startSdkDefault.
     */
    @Override
    public final void onChanged(Object obj) {
        HomeFragment remoteFragment = owner;
        String signNo = (String) obj;
    	remoteFragment.hideLoading();
    	if (AppUtils.isEmpty(remoteFragment.extraParams)) {
    		remoteFragment.startSdkWithListener(signNo);
    	} else {
    		remoteFragment.startSdkDefault(signNo);
    	}
    }

    public StateDispatchObserver(HomeFragment remoteFragment) {
        this.owner = remoteFragment;
    }
}

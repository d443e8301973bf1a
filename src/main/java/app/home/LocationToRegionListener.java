/*
 * Stateless location callback whose getPosition opens RegionActivity_ in a new task through
 * AppUtils.startActivityNewTask. It holds no state, so one shared INSTANCE is enough.
 */
package app.home;

import com.melvitix.jhsmk.business.main.RegionActivity_;
import com.melvitix.jhsmk.listener.LocationPositionListener;

import app.pool.AppUtils;

public final class LocationToRegionListener implements LocationPositionListener {
    public static final LocationToRegionListener INSTANCE = new LocationToRegionListener();

    @Override
    public
    void getPosition() {
        int i = HomeBaseFragment.defaultCode;
        AppUtils.startActivityNewTask(RegionActivity_.class);
    }
}

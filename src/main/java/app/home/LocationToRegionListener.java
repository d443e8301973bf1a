package app.home;

import com.melvitix.jhsmk.business.main.RegionActivity_;
import com.melvitix.jhsmk.listener.LocationPositionListener;

import app.pool.d_2;

public final class LocationToRegionListener implements LocationPositionListener {
    /**
     * Stateless, so one shared instance serves every caller. It receives no location data.
     */
    public static final LocationToRegionListener INSTANCE = new LocationToRegionListener();

    @Override
    public
    void getPosition() {
        int i = HomeBaseFragment.defaultCode;
        d_2.o0(RegionActivity_.class);
    }
}

/*
 * RegionAdapter selection listener that holds only the RegionActivity reference it was constructed
 * with.
 */
package app.main.home;

import com.melvitix.jhsmk.business.main.RegionActivity;

import app.home.adapter.RegionAdapter;

public final class RegionActivityCallback implements RegionAdapter.RegionSelectListener {
    public final RegionActivity activity;

    public RegionActivityCallback(RegionActivity activity) {
        this.activity = activity;
    }
}

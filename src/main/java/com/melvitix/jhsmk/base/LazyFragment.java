/*
 * Delays a fragment's data load until its view exists and it is visible to the user, then loads
 * once unless forced. onActivityCreated and setUserVisibleHint each set one flag and retry through
 * lazyLoad, so whichever of the two arrives last triggers loadData.
 */
package com.melvitix.jhsmk.base;

import android.os.Bundle;

import com.melvitix.core.base.BaseFragment;

/**
 * 懒加载Fragment
 */
public abstract class LazyFragment extends BaseFragment {
    protected boolean visibleToUser;
    protected boolean viewCreated;
    protected boolean dataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        lazyLoad();
    }

    public boolean lazyLoad() {
        return loadIfNeeded(false);
    }

    public abstract void loadData();

    /**
     * Returns true only when loadData actually ran. Passing forced as true reloads even after an
     * earlier load, but both flags must still be set. Hiding the fragment does not reset
     * dataLoaded, so showing it again does not reload by itself.
     */
    public boolean loadIfNeeded(boolean forced) {
        if (!visibleToUser || !viewCreated) {
            return false;
        }
        if (!dataLoaded || forced) {
            loadData();
            dataLoaded = true;
            return true;
        } else {
            return false;
        }
    }
}

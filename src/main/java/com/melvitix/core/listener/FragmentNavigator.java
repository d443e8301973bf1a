package com.melvitix.core.listener;

import com.melvitix.core.base.BaseFragment;

/**
 * The fragment stack of a BaseListFragment.
 */
public interface FragmentNavigator {

    void showFragment(BaseFragment fragment, boolean isAnim);

    void goBack();

    void onFragmentAttached(BaseFragment fragment);
}

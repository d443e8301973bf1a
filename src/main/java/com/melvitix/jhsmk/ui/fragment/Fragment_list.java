/*
 * Chooses which home tab to show inside this list container from the fragment_type argument.
 * setupView reads the argument when present and hands a new City, Life, Service or User fragment
 * for values 1 to 4 to showFragment; a missing argument reads as 0 and, like any other value,
 * shows nothing.
 */
package com.melvitix.jhsmk.ui.fragment;

import android.view.View;

import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.base.BaseListFragment;

public class Fragment_list extends BaseListFragment {
    private int fragmentType = 0;

    @Override
    protected void setupView(View view) {
        if(this.getArguments() != null) {
            fragmentType = this.getArguments().getInt("fragment_type");
        }
        switch (fragmentType) {
            case 1:
                showFragment(new CityFragment(), false);
                break;
            case 2:
                showFragment(new LifeFragment(), false);
                break;
            case 3:
                showFragment(new ServiceFragment(), false);
                break;
            case 4:
                showFragment(new UserFragment(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        super.onFragmentAttached(fragment);
    }
}

/*
 * Shows the bind-city-card layout with no views bound and no behaviour: onCreateView inflates it
 * without attaching it to the container, and onActivityReady ignores every tag, params and
 * callback it receives.
 */
package com.action.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;

public class BindCityCardFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_city_card, container, false);

        return view;
    }

    @Override
    public void onActivityReady(BaseActivity activity, String tag, String params, ActionCallback callback) {

    }
}

/*
 * Extends the base fragment with a data-binding view, an offline banner and a fixed setup order.
 * onCreateView inflates the binding once and reuses it when the view is recreated. onViewCreated
 * then inserts the network error layout and calls initView and observe every time, but calls
 * initData only on the first creation. The fragment listens to NetworkChangeReceiver from
 * initError until onDestroyView and toggles the error layout as connectivity changes. The status
 * bar is light, and no toolbar is set unless a subclass overrides getToolbar.
 */
package com.elterix.transit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.elterix.transit.TransitUI;
import com.elterix.transit.ui.utils.bar.SystemBarUtils;
import com.elterix.transit.ui.utils.network.NetworkChangeObserver;
import com.elterix.transit.ui.utils.network.NetworkChangeReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public abstract class BaseVBFragment<VB extends ViewDataBinding> extends BaseFragment
    implements NetworkChangeObserver {

    /**
     * Kept on the instance, so a view recreated from the back stack skips initData.
     */
    public boolean isInitialized = false;
    public VB binding;
    public LinearLayout errorLayout;

    /**
     * Hides the banner only when a connection is back; otherwise the tap does nothing, and
     * subclasses may override this to reload.
     */
    public void errorRetry() {
        if (Utils.isConnectedNetwork(mActivity)) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void initError() {
        if (!(binding.getRoot() instanceof LinearLayout)) {
            return;
        }
        LinearLayout container = (LinearLayout) binding.getRoot();
        // The reused binding still holds the previous banner, so it is removed before a new one is
        // added, avoiding duplicates.
        if (errorLayout != null) {
            container.removeView(errorLayout);
        }
        errorLayout = (LinearLayout) LayoutInflater.from(mActivity)
            .inflate(R.layout.transit_include_error_network_retry, null);
        errorLayout.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View tvRetry = errorLayout.findViewById(R.id.tvRetry);
        tvRetry.setOnClickListener(v -> errorRetry());
        if (Utils.isConnectedNetwork(mActivity)) {
            errorLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
        // Index 1 places the banner right after the root's first child, so the root needs at least
        // one child or addView throws.
        container.addView(errorLayout, 1);
        TransitUI.tint(new View[] { tvRetry });
        NetworkChangeReceiver.registerObserver(this);
    }

    public abstract int getLayoutId();

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * Loads data; called only on the first view creation.
     */
    public abstract void initData();

    /**
     * initView
     */
    public abstract void initView();

    public void initRoundedImage(ImageView imageView, String imgUrl, int paddingDp,
                                    int cornerDp) {

        // Example: if the screen is 1080px wide and dpToPx returns 48 for the padding, the image
        // is sized to 1032px wide.
        int width =
            SystemBarUtils.getScreenWidth(mActivity) - SystemBarUtils.dpToPx(mActivity, paddingDp);

        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so only the width is forced and the
        // height is left at the source size.
        RequestOptions requestOptions = new RequestOptions()
            .override(width, Integer.MIN_VALUE)
            .centerCrop()
            .transform(new RoundedCorners(SystemBarUtils.dpToPx(mActivity, cornerDp)));

        Glide.with(mActivity)
            .load(imgUrl)
            .apply(requestOptions)
            .into(imageView);
    }

    @Override
    public boolean isActionBarLight() {
        return true;
    }

    public void onBackPressed() {
        mActivity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        }
        // Set on every creation because the view lifecycle owner is new each time the view is
        // recreated.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkChangeReceiver.unRegisterObserver(this);
    }

    @Override
    public void onNetworkConnected() {
        if (null != errorLayout) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkDisconnected() {
        if (null != errorLayout) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initError();
        initView();
        observe();
        if (!isInitialized) {
            initData();
            isInitialized = true;
        }
    }

    /**
     * observe
     */
    public abstract void observe();
}

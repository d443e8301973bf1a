/*
 * Base class for the screens' fragments. On attach it captures the host activity and copies the
 * card subtype from the TransitActivity host. Once the view exists, it installs the subclass's
 * toolbar and colours the status bar. Subclasses supply getToolbar and may override
 * isActionBarLight and isDisplayHomeAsUpEnabled to change the styling. mActivity must be set by
 * attach before onCreate runs, because onCreate and the bar helpers dereference it. showProgress
 * and dismissProgress share one loading dialog instance.
 */
package com.elterix.transit.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elterix.transit.model.CardSubType;
import com.elterix.transit.ui.card.dialog.LoadingDialogFragment;
import com.elterix.transit.ui.utils.bar.SystemBarUtils;

public abstract class BaseFragment extends Fragment {
    public FragmentActivity mActivity;

    /**
     * Defaults to CCard until attach copies the host's value, and the copy is not refreshed if the
     * activity's subtype changes later.
     */
    public CardSubType cardSubType = CardSubType.CCard;

    public LoadingDialogFragment loadingDialog;

    /**
     * Paints the status bar with the accent colour. The getColor overload that takes a theme
     * exists only from M, so older releases use the single-argument form. Clearing the visibility
     * flags removes any light-status-bar flag left by lightActionBar.
     */
    private void accentActionBar() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.M) {
            mActivity.getWindow().setStatusBarColor(
                getResources().getColor(R.color.transit_sdk_color_accent, null));
        } else {
            mActivity.getWindow().setStatusBarColor(
                getResources().getColor(R.color.transit_sdk_color_accent));
        }
        mActivity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Sets a white status bar; from M, the light-status-bar flag switches the icons to dark so
     * they stay visible on white.
     */
    private void lightActionBar() {
        int sdk = Build.VERSION.SDK_INT;
        mActivity.getWindow().setStatusBarColor(Color.WHITE);
        if (sdk >= Build.VERSION_CODES.M) {
            mActivity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        SystemBarUtils.setStatusBarDarkMode(mActivity, true);
    }

    private void setupActionBar() {
        final Toolbar toolbar = getToolbar();
        // The cast requires the host to be an AppCompatActivity; this local variable shadows the
        // field.
        final AppCompatActivity mActivity = (AppCompatActivity) this.mActivity;
        if (toolbar != null) {
            mActivity.setSupportActionBar(toolbar);

            final ActionBar actionBar = mActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(isDisplayHomeAsUpEnabled());
            }
        }
        final boolean light = isActionBarLight();
        if (light) {
            lightActionBar();

        } else {
            accentActionBar();

        }
    }

    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    public void onAttachToContext(Context context) {
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        } else {
            mActivity = getActivity();
        }
        if (mActivity != null) {
            // The cast requires the host to be a TransitActivity, and the copied subtype can be
            // null if the activity's intent had no cardSubType extra.
            cardSubType = ((TransitActivity) mActivity).getCardSubType();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllowEnterTransitionOverlap(true);
        setAllowReturnTransitionOverlap(true);
        setSharedElementEnterTransition(null);

        mActivity.getWindow().setAllowEnterTransitionOverlap(true);
        mActivity.getWindow().setAllowReturnTransitionOverlap(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupActionBar();

    }

    public abstract Toolbar getToolbar();

    public boolean isActionBarLight() {
        return false;
    }

    public boolean isDisplayHomeAsUpEnabled() {
        return true;
    }

    public void showProgress() {

        // Closes any showing dialog before the same object is shown again.
        dismissProgress();
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance();
        }
        loadingDialog.show(mActivity.getSupportFragmentManager());
    }

    /**
     * Below API 23 the context is taken from here instead of onAttach(Context).
     *
     * @param activity activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }
}

/*
 * Binds the older home screen's views and click actions on top of HomeBaseFragment, using
 * androidannotations-style view injection. onCreate installs viewDelegate as the current notifier,
 * registers this fragment with it, creates the presenter and then restores the earlier notifier.
 * onCreateView keeps the root view. onViewCreated then fires viewDelegate, which calls
 * onViewChanged to look up views through internalFindViewById and attach their listeners. The
 * tiles open fixed portal pages, start the more-services or scanner activity, request location
 * permission before picking a region, or call checkAndFetchSignNo. onDestroyView clears the view
 * fields, so lookups return null until a new view is created.
 */
package app.home;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.adapter.ServiceGroupAdapterWithContext;
import app.main.home.MainOldLocationPermissionCallback;
import app.pool.AppUtils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.home.ScannerCodeActivity_;
import com.melvitix.jhsmk.business.main.MainOldActivity;
import com.melvitix.jhsmk.business.morefunc.FenleRaOldMoreActivity_;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.Objects;

@SuppressLint({"NonConstantResourceId"})
public final class OldHomeFragment extends HomeBaseFragment implements HasViews, OnViewChangedListener {
    // Set in onCreateView and cleared in onDestroyView; every view lookup reads it.
    public View rootView;
    // Notifier installed only for the duration of onCreate; it later drives onViewChanged from
    // onViewCreated.
    public final OnViewChangedNotifier viewDelegate = new OnViewChangedNotifier();
    private final HashMap<String, Object> generatedBindingTags = new HashMap<>();

    // The base launch is wrapped in a Runnable and passed to UiThreadExecutor.runTask with an empty string and
    // 0L, instead of being called inline.
    @Override
    public void startSdkWithListener(String str) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // OldHomeFragment.super reaches the base implementation rather than this override,
                // so the posted task does not post itself again.
                OldHomeFragment.super.startSdkWithListener(str);
            }
        }, 0L);
    }

    @Override
    public void startSdkDefault(String str) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Same posting pattern as startSdkWithListener, applied to the default launch.
                OldHomeFragment.super.startSdkDefault(str);
            }
        }, 0L);
    }

    // Returns null before onCreateView and after onDestroyView, so lookups outside that window
    // yield no view.
    @Override
    public <T extends View> T internalFindViewById(int i) {
        View view = rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    // Swaps the current OnViewChangedNotifier for this fragment's delegate during creation and restores the
    // previous value afterwards. The presenter is created before super.onCreate, so it exists when
    // base setup runs.
    @Override
    public void onCreate(Bundle paramBundle) {
        // replaceNotifier returns the notifier that was current, which is kept so it can be put
        // back after setup.
        OnViewChangedNotifier viewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewDelegate);
        // The registration goes into viewDelegate because it is current at this point, which ties
        // onViewChanged to viewDelegate.notifyViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        FragmentActivity activity = getActivity();
        presenter = new ServiceGroupAdapterWithContext(activity, this);
        super.onCreate(paramBundle);
        OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    }

    // Reuses a view supplied by the base class and inflates fragment_old_home only when it returns
    // null.
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        View view = rootView;
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = paramLayoutInflater.inflate(R.layout.fragment_old_home, paramViewGroup, false);
            rootView = view;
        }
        return view;
    }

    // Drops every view reference so none outlives the destroyed view hierarchy.
    @Override
    public void onDestroyView() {
        // The base teardown runs first, while the view fields are still set.
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        cityText = null;
        refreshLayout = null;
    }

    // refreshLayout is dereferenced without a null check, so the layout must contain srlView.
    @Override
    public void onViewChanged(HasViews paramViewFinder) {
        // Lookups go through internalFindViewById, so any id missing from the layout gives null.
        recyclerView = (RecyclerView) paramViewFinder.internalFindViewById(R.id.mRecyclerView);
        cityText = (TextView) paramViewFinder.internalFindViewById(R.id.tv_home_city_area);
        LinearLayout linearLayout = (LinearLayout) paramViewFinder.internalFindViewById(R.id.ll_main_top_search);
        refreshLayout = (SwipeRefreshLayout) paramViewFinder.internalFindViewById(R.id.srlView);
        View view = paramViewFinder.internalFindViewById(R.id.ll_service_hotline_old);
        View view2 = paramViewFinder.internalFindViewById(R.id.tv_more_service);
        View view3 = paramViewFinder.internalFindViewById(R.id.ll_home_city_select);
        View view4 = paramViewFinder.internalFindViewById(R.id.linear_scanner);
        View view5 = paramViewFinder.internalFindViewById(R.id.ll_main_pay_code);
        View view6 = paramViewFinder.internalFindViewById(R.id.ll_main_card_pack);
        View view7 = paramViewFinder.internalFindViewById(R.id.linear_socialCode);
        // A listener is attached only to views that exist, so layouts without a tile still bind;
        // only refreshLayout is required.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    Objects.requireNonNull(OldHomeFragment.this);
                    String str = "https://portal.example/hotline/center";
                    boolean workOnUiThread = true;
                    boolean needToken = true;
                    // Passes true for both openBrowser flags, unlike the banner click listeners,
                    // which pass false.
                    AppUtils.openBrowser(str, workOnUiThread, needToken);
                }
            });
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    Objects.requireNonNull(OldHomeFragment.this);
                    // Started as a new task through AppUtils rather than from this fragment's
                    // activity.
                    AppUtils.startActivityNewTask(FenleRaOldMoreActivity_.class);
                }
            });
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    // The host must be a MainOldActivity, or this cast throws. Fine location is
                    // requested first, and the region flow continues through the permission
                    // callback.
                    MainOldActivity mainOldActivity = (MainOldActivity) OldHomeFragment.this.requireActivity();
                    // This listener is passed into the permission callback, which receives the
                    // result along with the activity.
                    LocationToRegionListener locationToRegionListener = LocationToRegionListener.INSTANCE;
                    Objects.requireNonNull(mainOldActivity);
                    String str = "android.permission.ACCESS_FINE_LOCATION";
                    // The region flow continues only inside MainOldLocationPermissionCallback once
                    // XXPermissions reports the result.
                    XXPermissions.with(mainOldActivity).permission(str).request(new MainOldLocationPermissionCallback(mainOldActivity, locationToRegionListener));
                }
            });
        }
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    Objects.requireNonNull(OldHomeFragment.this);
                    // Opens the scanner screen the same way the more-services tile opens its
                    // activity.
                    AppUtils.startActivityNewTask(ScannerCodeActivity_.class);
                }
            });
        }
        if (view5 != null) {
            view5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    Objects.requireNonNull(OldHomeFragment.this);
                    // Same browser call as the hotline tile, pointed at the identity code page.
                    String str = "https://portal.example/qrcode/identity";
                    boolean workOnUiThread = true;
                    boolean needToken = true;
                    AppUtils.openBrowser(str, workOnUiThread, needToken);
                }
            });
        }
        if (view6 != null) {
            view6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    Objects.requireNonNull(OldHomeFragment.this);
                    // Same browser call again, pointed at the card pack page.
                    String str = "https://portal.example/card/pack";
                    boolean workOnUiThread = true;
                    boolean needToken = true;
                    AppUtils.openBrowser(str, workOnUiThread, needToken);
                }
            });
        }
        if (view7 != null) {
            view7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    // Goes through the base checks, so offline, logged-out or unverified users
                    // never reach the request.
                    OldHomeFragment.this.checkAndFetchSignNo();
                }
            });
        }
        // The bridge is handed this fragment, so pulling to refresh is routed back into it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshBridge(this));
    }

    // notifyViewChanged passes this fragment as the view finder, so every lookup in onViewChanged
    // reads the rootView set in onCreateView.
    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // Runs after super.onViewCreated so base setup has finished first.
        viewDelegate.notifyViewChanged(this);
    }
}

/*
 * Concrete home fragment that inflates fragment_home, binds its views and wires click handlers
 * through the AndroidAnnotations view-change protocol. onCreate registers this fragment with its
 * own notifier and creates both adapters, and onCreateView keeps the inflated root. onViewCreated
 * then fires the notifier, which calls onViewChanged. That method looks up views with
 * internalFindViewById, attaches listeners, sets up the banner and pull-to-refresh, and starts
 * loadHomeConfig. onDestroyView clears every view reference, and the two startSdk overrides run
 * the parent call through UiThreadExecutor.
 */
package app.home;

import app.pool.AppUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.main.MainActivity;
import com.melvitix.jhsmk.business.search.SearchActivity_;
import com.melvitix.jhsmk.widget.WrapContentLinearLayoutManager;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;

import app.dialog.PermissionTipDialog;
import app.main.home.MainLocationPermissionCallback;
import app.home.adapter.FenleRaAdapterWithContext;
import app.home.adapter.ServiceGroupDetailAdapterWithContext;

@SuppressLint("NonConstantResourceId")
public final class HomeFragmentImpl extends HomeFragment implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier: onCreate registers this fragment on it, and firing it in
     * onViewCreated is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedHelper = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView, cleared in onDestroyView.
     */
    public View fragmentView;

    public HomeFragmentImpl() {
        new HashMap<>();
    }

    @Override
    public void startSdkWithListener(final String cardNo) {
        // The parent call is wrapped in a Runnable and handed to UiThreadExecutor.runTask rather than run
        // directly. cardNo is captured as a final value.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                // HomeFragmentImpl.super is required because a plain super inside the anonymous
                // Runnable would refer to Object.
                HomeFragmentImpl.super.startSdkWithListener(cardNo);
            }
        }, 0L);
    }

    @Override
    public void startSdkDefault(final String cardNo) {
        // Same pattern as startSdkWithListener: empty task id, zero delay, and the parent call
        // wrapped in a Runnable.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                HomeFragmentImpl.super.startSdkDefault(cardNo);
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // fragmentView is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        if (this.fragmentView == null) {
            return null;
        } else {
            return this.fragmentView.findViewById(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swap in this fragment's notifier while the super call runs, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedHelper);
        // Registration goes to the notifier made current just above, which is why
        // notifyViewChanged in onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapters are created before super.onCreate, so they exist before any view binding;
        // getActivity is set here because onCreate follows attach.
        this.fenleRaAdapter = new FenleRaAdapterWithContext(getActivity(), this);
        this.serviceGroupAdapter = new ServiceGroupDetailAdapterWithContext(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier sends later registrations to whichever notifier was
        // current before this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent is kept; otherwise fragment_home is inflated without
        // attaching to container, leaving attachment to the fragment manager.
        View retval = super.onCreateView(inflater, container, savedInstanceState);
        if (retval == null) {
            retval = inflater.inflate(R.layout.fragment_home, container, false);
        }

        this.fragmentView = retval;
        return retval;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old view tree be collected while the fragment lives on.
        // onViewChanged rebinds them when a new view is created, and the adapters and view model
        // are kept.
        this.fragmentView = null;
        this.refreshLayout = null;
        this.rootView = null;
        this.mainRecyclerView = null;
        this.serviceGroupList = null;
        this.banner = null;
        this.tvHomeMsg1 = null;
        this.tvHomeMsgTime1 = null;
        this.tvHomeMsg2 = null;
        this.tvHomeMsgTime2 = null;
        this.homeActivity1 = null;
        this.homeActivity2 = null;
        this.homeActivity3 = null;
        this.homeActivity4 = null;
        this.homeActivity5 = null;
        this.tvHomeCityArea = null;
        this.homeHeaderBg = null;
        this.linearEpidemicSituation = null;
        this.epidemicSituationImage = null;
        this.epidemicSituationText = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup goes through internalFindViewById on fragmentView, so an id absent from the
        // layout gives null.
        this.refreshLayout = finder.internalFindViewById(R.id.srlView);
        this.rootView = finder.internalFindViewById(R.id.home_fragment_root);
        this.mainRecyclerView = finder.internalFindViewById(R.id.mRecyclerView);
        this.serviceGroupList = finder.internalFindViewById(R.id.home_rv_service_group);
        this.banner = finder.internalFindViewById(R.id.banner_banner_content);
        this.tvHomeMsg1 = finder.internalFindViewById(R.id.tv_home_msg_1);
        this.tvHomeMsgTime1 = finder.internalFindViewById(R.id.tv_home_msg_time_1);
        this.tvHomeMsg2 = finder.internalFindViewById(R.id.tv_home_msg_2);
        this.tvHomeMsgTime2 = finder.internalFindViewById(R.id.tv_home_msg_time_2);
        this.homeActivity1 = finder.internalFindViewById(R.id.home_activity_1);
        this.homeActivity2 = finder.internalFindViewById(R.id.home_activity_2);
        this.homeActivity3 = finder.internalFindViewById(R.id.home_activity_3);
        this.homeActivity4 = finder.internalFindViewById(R.id.home_activity_4);
        this.homeActivity5 = finder.internalFindViewById(R.id.home_activity_5);
        this.tvHomeCityArea = finder.internalFindViewById(R.id.tv_home_city_area);
        this.homeHeaderBg = finder.internalFindViewById(R.id.home_header_bg);
        View view = finder.internalFindViewById(R.id.ll_main_top_search);
        this.linearEpidemicSituation = finder.internalFindViewById(R.id.linear_epidemic_situation);
        this.epidemicSituationImage = finder.internalFindViewById(R.id.epidemic_situation_image);
        this.epidemicSituationText = finder.internalFindViewById(R.id.epidemic_situation_text);
        View searchBG = finder.internalFindViewById(R.id.view_search);
        View messageView = finder.internalFindViewById(R.id.linear_message);
        View homeCityLayout = finder.internalFindViewById(R.id.ll_home_city_select);
        View mLayout_main_scan = finder.internalFindViewById(R.id.ll_main_scan);
        View mLayout_main_password = finder.internalFindViewById(R.id.ll_main_pay_code);
        View mLayout_main_social_code = finder.internalFindViewById(R.id.ll_main_social_code);
        View mLayout_main_card_pack = finder.internalFindViewById(R.id.ll_main_card_pack);
        // The click targets are null-checked, but serviceGroupList, banner and refreshLayout are
        // used below without checks, so fragment_home must contain those ids.
        if (searchBG != null) {
            searchBG.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AppUtils.startActivityNewTask(SearchActivity_.class);
                }
            });
        }

        if (messageView != null) {
            messageView.setOnClickListener((v) -> AppUtils.openBrowser("https://app.service.example/message/list", false, false));
        }

        if (homeCityLayout != null) {
            homeCityLayout.setOnClickListener((v) -> {
                // The tip dialog appears only when location permission is not yet granted, but the
                // XXPermissions request runs either way. The dialog is handed to
                // LocationDismissListener, which goes to MainLocationPermissionCallback.
                PermissionTipDialog dialog = new PermissionTipDialog("开启定位权限，方便您自动定位当前区域，享受相应的服务。");
                if (androidx.core.content.ContextCompat.checkSelfPermission(HomeFragmentImpl.this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    dialog.showDialog();
                }

                // The host is cast to MainActivity, so a click throws ClassCastException under any
                // other activity.
                MainActivity activity = (MainActivity) HomeFragmentImpl.this.requireActivity();
                LocationDismissListener listener = new LocationDismissListener(dialog);
                XXPermissions.with(activity)
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .request(new MainLocationPermissionCallback(activity, listener));
            });
        }

        if (mLayout_main_scan != null) {
            mLayout_main_scan.setOnClickListener((v) -> {
                // Mirrors the location flow, but the request goes through this fragment, and
                // ScanPermissionCallback gets the fragment and the dialog directly.
                PermissionTipDialog dialog = new PermissionTipDialog("开启相机权限，方便您使用扫一扫功能，享受相应的服务。");
                if (androidx.core.content.ContextCompat.checkSelfPermission(HomeFragmentImpl.this.requireActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    dialog.showDialog();
                }

                XXPermissions.with(HomeFragmentImpl.this)
                        .permission("android.permission.CAMERA")
                        .request(new ScanPermissionCallback(HomeFragmentImpl.this, dialog));
            });
        }

        if (mLayout_main_password != null) {
            mLayout_main_password.setOnClickListener((v) -> AppUtils.openBrowser("https://app.service.example/qrcode/identity", true, true));
        }

        if (mLayout_main_social_code != null) {
            // The social-code entry goes through the network, login and real-name gate in
            // checkLoginAndNavigate.
            mLayout_main_social_code.setOnClickListener((v) -> HomeFragmentImpl.this.checkLoginAndNavigate());
        }

        if (mLayout_main_card_pack != null) {
            mLayout_main_card_pack.setOnClickListener((v) -> AppUtils.openBrowser("https://app.service.example/card/pack", true, true));
        }

        // The service-group list scrolls horizontally.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false);
        this.serviceGroupList.setLayoutManager(layoutManager);


        // BannerAdapter needs this fragment for its Glide context; item clicks go to the shared
        // BannerItemClickListener.INSTANCE.
        this.banner.setAdapter(new BannerAdapter(HomeFragmentImpl.this));
        this.banner.setDelegate(BannerItemClickListener.INSTANCE);

        this.refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        // onViewChanged runs from onViewCreated, so the home loads restart each time a view is
        // bound, including after the view is recreated.
        this.loadHomeConfig();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, by which point fragmentView is set, so onViewChanged's
        // lookups resolve against the new view.
        this.viewChangedHelper.notifyViewChanged(this);
    }
}

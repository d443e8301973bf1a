/*
 * Home screen fragment. createDataSource obtains the HomeViewModel and subscribes one observer per
 * LiveData, and loadHomeConfig starts the matching loads plus the home-config request. loadBanner
 * gives an activity image its Glide load and a click handler. checkLoginAndNavigate gates the
 * social-code flow on network, login and real-name status before asking the view model for a sign
 * number, and the two startSdk methods open the SDK with a card number. The view fields are bound
 * by HomeFragmentImpl, and onResume refreshes the service functions and the city label from shared
 * preferences.
 */
package app.home;

import app.pool.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.Banner;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;

import app.login.ui.CancellableFragment;
import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.home.adapter.HomeFenleRaAdapter;
import app.home.adapter.ServiceGroupDetailAdapter;
import app.request.state.RequestState;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends CancellableFragment {

    public static final int DEFAULT_INDEX = 0;

    public ServiceGroupDetailAdapter serviceGroupAdapter;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    public RecyclerView serviceGroupList;
    public RecyclerView mainRecyclerView;
    public BGABanner banner;
    public TextView tvHomeMsg1;
    public TextView tvHomeMsgTime1;
    public TextView tvHomeMsg2;
    public TextView tvHomeMsgTime2;
    public ImageView homeActivity1;
    public ImageView homeActivity2;
    public ImageView homeActivity3;
    public ImageView homeActivity4;
    public ImageView homeActivity5;
    public TextView tvHomeCityArea;
    public ImageView homeHeaderBg;
    public LinearLayout linearEpidemicSituation;
    public ImageView epidemicSituationImage;
    public TextView epidemicSituationText;

    /**
     * Set in createDataSource; loadHomeConfig, checkLoginAndNavigate and onResume all dereference
     * it, so createDataSource must have run first.
     */
    public HomeViewModel viewModel;
    /**
     * Assigned in HomeFragmentImpl.onCreate.
     */
    public HomeFenleRaAdapter fenleRaAdapter;

    /**
     * 加载活动数据
     *
     * @param news  活动数据
     * @param img   活动图片 ImageView
     * @param index 占位图
     */
    public final void loadBanner(Banner news, ImageView img, int index) {
        // The image is made visible even when the URL is blank; then no load starts and the
        // ImageView keeps whatever drawable it had, but the click handler is still attached.
        img.setVisibility(View.VISIBLE);

        // index is a drawable resource id used as both placeholder and error image, not a
        // position.
        if (!AppUtils.isBlank(news.getImgUrl())) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(requireActivity())
                    .load(news.getImgUrl())
                    .placeholder(index))
                    .error(index))
                    .into(img);
        }

        // The listener captures this Banner, so calling loadBanner again for the same ImageView
        // replaces the handler with the new item.
        img.setOnClickListener(new InviteCodeBannerClickListener(news));
    }

    @Override
    public androidx.lifecycle.ViewModel createDataSource() {
        // Every observer below and every later loader uses this instance. The observers are bound
        // to the fragment's own lifecycle (this), not the view lifecycle.
        viewModel = AppUtils.getFragmentViewModel(this, HomeViewModel.class);

        //消息处理
        viewModel.errorMessage.observe(this, new MessageObserver(this));

        viewModel.loadingState.observe(this, new RefreshStateObserver(this));

        viewModel.serviceFuncs.observe(this, new GridListObserver(this));

        viewModel.fenleRaGroups.observe(this, new HomeListObserver(this));

        viewModel.banners1.observe(this, new BannerObserver(this));

        viewModel.banners2.observe(this, new NewsInfoObserver(this));

        viewModel.banners3.observe(this, new BannerListObserver(this));

        viewModel.banners5.observe(this, new BannerCardObserver(this));

        viewModel.signNo.observe(this, new CityCodeObserver(this));

        viewModel.sign.observe(this, new StateDispatchObserver(this));

        //首页相关配置
        viewModel.homeConfig.observe(this, new HomeConfigObserver(this));

        return viewModel;
    }

    /***
     * 加载首页轮播数据
     */
    public final void loadHomeConfig() {
        // Starts the service-function, group and banner loads before the config request; the
        // banner types are requested in the order 2, 1, 3.
        viewModel.loadServiceFuncs();
        viewModel.loadFenleRaGroups();
        viewModel.loadBanners("2");
        viewModel.loadBanners("1");
        viewModel.loadBanners("3");
        JSONObject params = new JSONObject();
        // The returned Call is stored in the request state with type 5 and posted, so the pending
        // config request can be tracked through stateLiveData.
        Call call = APIClient.getInstance().httpPost("/old/appSystem/getHomeConfig", params, new HomeConfigCallback(viewModel), false);
        // state is the view model's shared RequestState object and is changed in place, so
        // anything already holding it sees type 5 and the new call.
        RequestState state = viewModel.state;
        state.state = 5;
        state.call = call;
        viewModel.stateLiveData.postValue(state);
    }

    public void checkLoginAndNavigate() {
        // Checks run in order: network, then login, then real-name verification. Each failing
        // check stops the flow, so fetchSignNo runs only for a verified user with a network.
        if (!AppUtils.isNetworkAvailable()) {
            ToastMessages.showWarningToast(getResources().getString(R.string.tip_no_internet));
            return;
        }

        if (!UserSession.isLoggedIn()) {
            AppUtils.loginIfNeeded();
            return;
        }

        if (!UserSession.isRealNameVerified()) {
            //未认证，跳实名认证
            AppUtils.startActivityNewTask(UserAuthChooseActivity_.class);
            return;
        }

        viewModel.fetchSignNo();
    }

    public void startSdkWithListener(String cardNo) {
        // cardNo is appended after '?' as is, with no encoding, so it is expected to be query text
        // already; results go to a SignNoCallback bound to this fragment.
        EsscSDK.getInstance().startSdk(HomeFragment.this.getActivity(), Biap.getInstance().getMainUrl() + "?" + cardNo, new SignNoCallback(this));
    }

    /**
     * Overwritten from preferences on every onResume.
     */
    public String cityCode = "";
    public String extraParams = "";

    public void startSdkDefault(String cardNo) {
        // Same URL as startSdkWithListener, but the result goes to the shared
        // IgnoringEsscCallback.INSTANCE instead of a callback tied to this fragment.
        EsscSDK.getInstance().startSdk(HomeFragment.this.getActivity(), Biap.getInstance().getMainUrl() + "?" + cardNo, IgnoringEsscCallback.INSTANCE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * onResume 当前城市
     */
    @Override
    public void onResume() {
        super.onResume();
        // Service functions reload on every resume, unlike the other home loads, which start from
        // loadHomeConfig.
        viewModel.loadServiceFuncs();

        // Falls back to the default code and name when no city was saved. cityCode is refreshed
        // each resume, while only the name is shown; tvHomeCityArea is already bound, since
        // onResume follows view creation.
        String code = SpUtils.getDefault().getString("defaultCityCode", "330799");
        cityCode = code;
        String name = SpUtils.getDefault().getString("defaultCityName", "市本级");

        tvHomeCityArea.setText(name);
    }
}

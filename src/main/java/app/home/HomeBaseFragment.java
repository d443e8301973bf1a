/*
 * Binds the home screen to a HomeViewModel and opens EsscSDK pages at the main URL plus a query
 * string. createDataSource gets the view model and subscribes four observers to its error, group,
 * sign-number and sign streams. checkAndFetchSignNo allows the sign-number request only once the
 * network, login and real-name checks pass.
 */
package app.home;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.home.adapter.OldHomeServiceGroupAdapter;
import app.login.ui.CancellableFragment;
import app.pool.AppUtils;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

@SuppressLint({"NonConstantResourceId"})
public class HomeBaseFragment extends CancellableFragment {
    public static final int defaultCode = 0;
    public RecyclerView recyclerView;
    public TextView cityText;
    public SwipeRefreshLayout refreshLayout;
    public HomeViewModel viewModel;
    public OldHomeServiceGroupAdapter presenter;
    public String areaLabel = "";
    public String cityCode;

    @Override
    public androidx.lifecycle.ViewModel createDataSource() {
        // onResume dereferences viewModel, so it relies on this method having run first.
        HomeViewModel viewModel = AppUtils.getFragmentViewModel(this, HomeViewModel.class);
        this.viewModel = viewModel;
        viewModel.errorMessage.observe(this, new ScanResultRefreshObserver(this));
        this.viewModel.fenleRaGroups.observe(this, new ListRefreshObserver(this));
        this.viewModel.signNo.observe(this, new StringValueObserver(this));
        this.viewModel.sign.observe(this, new StringResultObserver(this));
        return this.viewModel;
    }

    // The checks run in this order and stop at the first failure. No network shows a toast, a
    // logged-out user goes to login, and an unverified user goes to the auth chooser. Only an
    // online, logged-in, verified user reaches fetchSignNo.
    public void checkAndFetchSignNo() {
        if (!AppUtils.isNetworkAvailable()) {
            ToastMessages.showWarningToast(getResources().getString(R.string.tip_no_internet));
        } else if (!UserSession.isLoggedIn()) {
            AppUtils.loginIfNeeded();
        } else if (!UserSession.isRealNameVerified()) {
            AppUtils.startActivityNewTask(UserAuthChooseActivity_.class);
        } else {
            viewModel.fetchSignNo();
        }
    }

    public void startSdkWithListener(String str) {
        // The argument goes after "?" unchanged, so it must already be a query string. This
        // variant passes a result callback, while startSdkDefault passes the shared no-op one.
        EsscSDK.getInstance().startSdk(getActivity(), Biap.getInstance().getMainUrl() + "?" + str, new SignResultCallback(this));
    }

    public void startSdkDefault(String str) {
        EsscSDK.getInstance().startSdk(getActivity(), Biap.getInstance().getMainUrl() + "?" + str, NoopEsscCallback.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the groups are reloaded and the stored city code and name are read
        // again, so a city saved elsewhere shows up here. Built-in defaults apply when nothing is
        // stored.
        this.viewModel.loadFenleRaGroups();
        String defaultCityCode = SpUtils.getDefault().getString("defaultCityCode", "330799");
        this.cityCode = defaultCityCode;
        cityText.setText(SpUtils.getDefault().getString("defaultCityName", "市本级"));
    }
}

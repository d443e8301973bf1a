/*
 * Handles the location permission result for MainOldActivity. A grant stores a fixed default city
 * code and name. When online, it then reverse-geocodes the last known location and replaces the
 * pair with the matching region from the bundled area_code.json, warning when the country is not
 * China. Both handlers finish by calling the supplied LocationPositionListener, so the caller
 * proceeds regardless of the result.
 */
package app.main.home;

import app.pool.AppUtils;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.Region;
import com.melvitix.jhsmk.business.main.MainOldActivity;
import com.melvitix.jhsmk.listener.LocationPositionListener;
import com.hjq.permissions.OnPermissionCallback;

import app.common.LocationUtil;
import app.common.SpUtils;
import app.common.ToastMessages;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MainOldLocationPermissionCallback implements OnPermissionCallback {
    public final MainOldActivity activity;
    public final LocationPositionListener listener;

    public MainOldLocationPermissionCallback(MainOldActivity mainOldActivity, LocationPositionListener locationPositionListener) {
        this.activity = mainOldActivity;
        this.listener = locationPositionListener;
    }

    @Override
    public void onDenied(List<String> list, boolean z) {
        // When z is true the user is asked whether to enable the permission now; otherwise an
        // error toast reports the denial.
        if (z) {
            AppUtils.showMessage("需要开启金华市民卡对您手机的获取位置信息权限，是否现在开启");
        } else {
            ToastMessages.showErrorToast("权限被拒绝，无法进行定位操作");
        }
        // Runs after a denial as well, so the position step uses whatever city values were already
        // stored.
        LocationPositionListener listener = this.listener;
        if (listener != null) {
            listener.getPosition();
        }
    }

    @Override
    public void onGranted(List<String> list, boolean z) {
        if (z) {
            Activity activity = this.activity;
            int i = MainOldActivity.defaultTab;
            Objects.requireNonNull(activity);
            // Writing the defaults first means no network, no last location, an empty geocoder
            // result or any exception all leave this pair in place.
            SpUtils.getDefault().putString("defaultCityCode", "330799");
            SpUtils.getDefault().putString("defaultCityName", "市本级");
            if (AppUtils.isNetworkAvailable()) {
                try {
                    // A null location throws at getLatitude, and an empty geocoder result throws
                    // at get(0). Both end in the catch below.
                    Location location = LocationUtil.getLastLocation();
                    Address address = (Address) new Geocoder(activity, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0);
                    if (address != null) {
                        // A missing address part is appended as the text "null" by Java string
                        // concatenation.
                        String fullAddress = address.getCountryName() + address.getAdminArea() + address.getSubAdminArea()
                                + address.getLocality() + address.getSubLocality() + address.getThoroughfare()
                                + address.getSubThoroughfare() + address.getFeatureName();
                        // A null country name skips the warning. runOnUiThread makes the toast
                        // runnable execute on the UI thread.
                        if (address.getCountryName() != null && !address.getCountryName().contains("中国")) {
                            activity.runOnUiThread(MainOldOutOfRegionWarning.instance);
                        }
                        // Store the region whose name appears in the resolved address
                        for (Region region : JSON.parseArray(AppUtils.readAssetText("area_code.json"), Region.class)) {
                            // Later matches overwrite earlier ones, so the last matching region in
                            // file order is kept. For example, a city and its district both found
                            // in the address leave whichever comes later.
                            if (fullAddress.contains(region.getName())) {
                                SpUtils.getDefault().putString("defaultCityCode", region.getCode());
                                SpUtils.getDefault().putString("defaultCityName", region.getName());
                            }
                        }
                    }
                } catch (Exception e) {
                    String message = "定位错误：" + e;
                }
            }
        } else {
            // This branch only shows the message; no city values are written, so previously stored
            // ones remain.
            AppUtils.showMessage("需要开启金华市民卡对您手机的获取位置信息权限，是否现在开启");
        }
        LocationPositionListener listener = this.listener;
        if (listener != null) {
            listener.getPosition();
        }
    }
}

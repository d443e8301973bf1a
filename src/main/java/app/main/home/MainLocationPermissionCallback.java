/*
 * Handles the location permission result for MainActivity. On a grant it first stores a fixed
 * default city code and name. When online, it reverse-geocodes the last known location and
 * overwrites that pair with the matching region from the bundled area_code.json, warning if the
 * country is not China. Both handlers end by calling the supplied LocationPositionListener, so the
 * caller continues whatever the outcome.
 */
package app.main.home;

import app.pool.AppUtils;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.Region;
import com.melvitix.jhsmk.business.main.MainActivity;
import com.melvitix.jhsmk.listener.LocationPositionListener;
import com.hjq.permissions.OnPermissionCallback;

import app.common.LocationUtil;
import app.common.SpUtils;
import app.common.ToastMessages;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MainLocationPermissionCallback implements OnPermissionCallback {
    public final MainActivity activity;
    public final LocationPositionListener listener;

    public MainLocationPermissionCallback(MainActivity mainActivity, LocationPositionListener locationPositionListener) {
        this.activity = mainActivity;
        this.listener = locationPositionListener;
    }

    @Override
    public void onDenied(List<String> list, boolean z) {
        // When z is true the user is asked to grant the permission by hand; otherwise an error
        // toast reports the denial.
        if (z) {
            AppUtils.showMessage("需要开启金华市民卡对您手机的获取位置信息权限，请手动授予");
        } else {
            ToastMessages.showErrorToast("权限被拒绝，无法进行获取位置操作");
        }
        // Called on denial too, so the caller's position step runs with whatever city values were
        // stored earlier.
        LocationPositionListener listener = this.listener;
        if (listener != null) {
            listener.getPosition();
        }
    }

    @Override
    public void onGranted(List<String> list, boolean z) {
        if (z) {
            Activity activity = this.activity;
            int i = MainActivity.defaultTab;
            Objects.requireNonNull(activity);
            // The defaults are written before any lookup. No network, no last location, an empty
            // geocoder result or any exception therefore leaves this pair stored.
            SpUtils.getDefault().putString("defaultCityCode", "330799");
            SpUtils.getDefault().putString("defaultCityName", "市本级");
            if (AppUtils.isNetworkAvailable()) {
                try {
                    // A null location makes getLatitude throw, and a geocoder list with no entries
                    // makes get(0) throw. The catch swallows both.
                    Location location = LocationUtil.getLastLocation();
                    Address address = (Address) new Geocoder(activity, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0);
                    if (address != null) {
                        // Java string concatenation appends a missing part as the text "null".
                        String fullAddress = address.getCountryName() + address.getAdminArea() + address.getSubAdminArea()
                                + address.getLocality() + address.getSubLocality() + address.getThoroughfare()
                                + address.getSubThoroughfare() + address.getFeatureName();
                        // A null country name skips the warning. The toast runnable goes through
                        // runOnUiThread so it runs on the UI thread.
                        if (address.getCountryName() != null && !address.getCountryName().contains("中国")) {
                            activity.runOnUiThread(MainOutOfRegionWarning.instance);
                        }
                        // Store the region whose name appears in the resolved address
                        for (Region region : JSON.parseArray(AppUtils.readAssetText("area_code.json"), Region.class)) {
                            // Each matching region overwrites the previous one, so the last match
                            // in file order is stored. For example, if both a city and one of its
                            // districts appear in the address, whichever is listed later wins.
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
            // This branch shows the manual-grant message and writes no city values, so earlier
            // stored values stay.
            AppUtils.showMessage("需要开启金华市民卡对您手机的获取位置信息权限，请手动授予");
        }
        LocationPositionListener listener = this.listener;
        if (listener != null) {
            listener.getPosition();
        }
    }
}

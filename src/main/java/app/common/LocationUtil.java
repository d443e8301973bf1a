/*
 * Looks up the device's last known position without requesting fresh updates, preferring the GPS
 * provider and falling back to the network provider. Each call fetches the LocationManager from
 * AppContext.instance and keeps it in a static field.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.melvitix.jhsmk.AppContext;

/**
 * The permission lint check is suppressed, so callers must hold location permission. Without it,
 * getLastKnownLocation throws a SecurityException, which the catch below turns into a null result.
 */
@SuppressLint("MissingPermission")
public class LocationUtil {

    public static LocationManager locationManager;
    public static final LocationListener locationListener = new LogLocationListener();

    /**
     * 获取位置信息
     *
     * @return Location
     */
    public static Location getLastLocation() {
        Location location = null;

        try {
            locationManager = (LocationManager) AppContext.instance.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return location;
            }

            boolean gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // When GPS is enabled, its cached fix is returned if one exists, and a null fix falls
            // through to the network provider below. When GPS is disabled, the network provider's
            // answer is returned directly, even if it is null.
            if (gpsProviderEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    return location;
                }
            } else {
                return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            // Fetches the manager again before the network lookup, returning null if the service
            // is unavailable.
            locationManager = (LocationManager) AppContext.instance.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return location;
            }
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        } catch (Exception e) {
            // Any failure yields null, because location is always still null whenever this point
            // is reached.
            e.getMessage();
            return location;
        }
    }

    public static class LogLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            String str = "定位错误：LocationUtil onLocationChanged location = " + location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            String str = "定位错误：LocationUtil onStatusChanged provider = " + provider + ", status = " + status + ", extras = " + extras;
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}

/*
 * Thin wrapper over the private preferences file "csii_config". Each getter returns a fixed
 * default when the key is absent, and each setter commits through apply, which writes to disk
 * asynchronously.
 */
package com.melvitix.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the CSII framework.
 */
public class ActivityHelper {

    private final SharedPreferences prefs;

    public ActivityHelper(Activity activity) {
        prefs = activity.getSharedPreferences("csii_config", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "" rather than null, just as getBoolean gives false and getInt gives 0,
     * so absence can't be told from a stored default.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

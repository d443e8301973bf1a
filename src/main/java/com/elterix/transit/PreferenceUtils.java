/*
 * Stores each value as a Gson JSON string under a fixed key in a single private preferences file
 * and reads it back by class. Every access goes through preferences(), which depends on Transit's
 * context. put and get catch a TransitException and log it, so a failed write is dropped and a
 * failed read returns null; removeOrderNo instead lets the exception reach its caller.
 */
package com.elterix.transit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elterix.transit.model.AppInfo;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.OrderNo;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * The SDK's stored values, kept as JSON in its own shared preferences. Before init nothing is stored and every
 * read gives null.
 */
public class PreferenceUtils {

    private static final String NAME = "transit_sdk";
    private static final String KEY_APP_INFO = "app_info";
    private static final String KEY_ORDER_NO = "order_no";
    private static final String KEY_SDK_APP_UI_CONFIG = "sdk_app_ui_config";
    private static final String KEY_SDK_CARD_CONFIG = "sdk_card_config";
    private static final String KEY_ADVERTS_DIALOG_TIME = "adverts_dialog_time";
    private static final String KEY_USER_ID = "user_id";

    private PreferenceUtils() {
    }

    /**
     * Any TransitException from Transit.getContext is passed on to the caller.
     */
    private static SharedPreferences preferences() throws TransitException {
        return Transit.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, Object value) {
        try {
            // A null value is written as a null string, and putString with null removes the key,
            // so saving null clears the entry; apply writes asynchronously.
            preferences().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
        } catch (TransitException e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private static <T> T get(String key, Class<T> cls) {
        try {
            String json = preferences().getString(key, null);
            // A missing key or empty text returns null without calling Gson.
            return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, cls);
        } catch (TransitException e) {
            TransitLogger.e(e.getMessage(), e);
            return null;
        }
    }

    public static AppInfo getAppInfo() {
        return get(KEY_APP_INFO, AppInfo.class);
    }

    public static void saveAppInfo(AppInfo appInfo) {
        put(KEY_APP_INFO, appInfo);
    }

    public static OrderNo getOrderNo() {
        return get(KEY_ORDER_NO, OrderNo.class);
    }

    public static void saveOrderNo(OrderNo orderNo) {
        put(KEY_ORDER_NO, orderNo);
    }

    /**
     * Unlike the other methods, this one throws when the context is unavailable instead of logging
     * the error.
     */
    public static void removeOrderNo() throws TransitException {
        preferences().edit().remove(KEY_ORDER_NO).apply();
    }

    public static AppUIConfigInfo getSdkAppUIConfigInfo() {
        return get(KEY_SDK_APP_UI_CONFIG, AppUIConfigInfo.class);
    }

    public static void saveSdkAppConfigInfo(AppUIConfigInfo appUIConfigInfo) {
        put(KEY_SDK_APP_UI_CONFIG, appUIConfigInfo);
    }

    public static CardConfigInfo getSdkCardConfigInfo() {
        return get(KEY_SDK_CARD_CONFIG, CardConfigInfo.class);
    }

    public static void saveSdkCardConfigInfo(CardConfigInfo cardConfigInfo) {
        put(KEY_SDK_CARD_CONFIG, cardConfigInfo);
    }

    public static long getAdvertsDialogTime() {
        // Reading a boxed Long lets a missing value come back as null; 0 then means that no time
        // was ever saved.
        Long time = get(KEY_ADVERTS_DIALOG_TIME, Long.class);
        return time == null ? 0L : time;
    }

    public static void saveAdvertsDialogTime(long time) {
        // The long is autoboxed and stored as JSON number text, so a value of 1500 is stored as
        // "1500".
        put(KEY_ADVERTS_DIALOG_TIME, time);
    }

    public static String getUserId() {
        return get(KEY_USER_ID, String.class);
    }

    /**
     * Stores the user id; an empty one is replaced by a new random id.
     */
    public static void createUserId(String userId) {
        // A null or empty id becomes a 32-character hex string, which is the 36-character UUID
        // text with its four hyphens removed. Any other id is stored as given, and an earlier
        // value is overwritten.
        put(KEY_USER_ID, TextUtils.isEmpty(userId) ? UUID.randomUUID().toString().replace("-", "") : userId);
    }
}

/*
 * Common base for the app's activities. onCreate runs the configured environment and emulator
 * checks, registers the activity with the app context, builds the action bridge and registers it,
 * and subscribes a lifecycle listener. onDestroy drops the listener and the registration. The
 * class also offers helpers to look up resources by name, start pages with optional results, and
 * log out. handleResponse reads a response header code and turns error codes into a dialog, a
 * toast or a logout. onResume sets the visibility flag, and onStop runs the background check while
 * that flag is set.
 */
package com.melvitix.core.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.melvitix.security.SecurityChecker;
import com.melvitix.core.bridge.ActionBridge;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.callback.ActivityResultCallback;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.listener.DialogCallback;
import com.melvitix.core.listener.DispatchListener;
import com.melvitix.core.util.ActivityHelper;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.AppContext;
import com.melvitix.core.util.CoreLogger;
import com.melvitix.core.util.DialogUtil;
import com.melvitix.core.util.DrawableUtil;
import com.melvitix.core.util.HttpClient;
import com.melvitix.framework.web.CSIIActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends CSIIActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Set to this instance in onCreate and nulled in onDestroy; the helpers that use it need that
     * window.
     */
    public BaseActivity activity;

    public ActivityHelper helper;

    public ActionBridge bridge;

    public View contentView;// 屏幕

    // 注册事件监听
    private DispatchListener lifecycleListener = new ActivityDispatchListener(this);

    /**
     * Returns 0 when no resource of that name and type exists, as Resources.getIdentifier does.
     */
    public int getResourceId(Context context, String name, String ntype) {
        Resources res = context.getResources();
        return res.getIdentifier(name, ntype, context.getPackageName());
    }

    public int getDrawableId(String str) {
        Resources res = activity.getResources();
        return res.getIdentifier(str, "drawable", activity.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An activity launched only to bring its task forward finishes at once and returns before
        // any checks or registration.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        if (AppConfig.environmentCheck) {
            SecurityChecker.checkEnvironment(this);
        }
        // 检查模拟器
        if (AppConfig.emulatorCheck) {
            if (SecurityChecker.isEmulator(this)) {
                EventDispatcher.dispatch(this, "Secure|IsEmulator", "", null);
            }
        }
        // Must be set before AppContext, the helper and the bridge below receive it.
        activity = this;

        AppContext.addActivity(activity);

        helper = new ActivityHelper(activity);
        // The bridge is initialised with the configured key and value before create builds this
        // activity's instance.
        ActionBridge.init(AppConfig.bridgeInitKey, AppConfig.bridgeInitValue);
        bridge = ActionBridge.create(activity, "", AppConfig.bridgeOptions, new ActivityBridgeCallback(this));

        registerBridge(bridge);
        this.contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // 注册事件监听
        EventDispatcher.register(lifecycleListener);
    }

    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.unregister(lifecycleListener);
        AppContext.removeActivity(activity);
        activity = null;
    }

    /**
     * Starts nothing itself: the intent, or an empty one when null, goes to returnResult.
     */
    public void startIntent(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        returnResult(intent);
    }

    public void startIntentForResult(Intent intent, ActivityResultCallback acb) {
        startActivityForResult(intent, new ResultCallbackAdapter(this, acb));
    }

    public abstract void onActivityReady(BaseActivity activity, String actionId, String data, ActionCallback acb);

    public int getIdByName(String name) {
        Resources res = activity.getResources();
        return res.getIdentifier(name, "", activity.getPackageName());
    }

    DialogCallback resultCallback;

    public void setResultCallback(DialogCallback pre) {
        resultCallback = pre;
    }

    public void startPage(Class<?> pageClass, Bundle bundle) {
        Intent intent = new Intent(activity, pageClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    public void startPageForResult(Class<?> pageClass, Bundle bundle, ActivityResultCallback acb) {
        Intent intent = new Intent(activity, pageClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntentForResult(intent, acb);
    }

    public int getLayoutId(String lname) {
        return activity.getResources().getIdentifier(lname, "layout", activity.getPackageName());
    }

    public int getAnimId(String aname) {
        return activity.getResources().getIdentifier(aname, "anim", activity.getPackageName());
    }

    /**
     * The login flag and HTTP session are cleared before the logout event is dispatched, so
     * listeners see the logged-out state.
     */
    public void logout() {
        AppConfig.isLogin = false;

        HttpClient.getInstance(activity).clearSession();
        EventDispatcher.dispatch(activity, "Global|Logout", "", null);
    }

    // 解析报文头
    public boolean handleResponse(JSONObject jsonObject) throws JSONException {

        // Returns true for the success code and for any unrecognised code (after a toast and a log
        // entry). Returns false for null input and for the two error codes below.
        if (jsonObject == null) {
            return false;
        }

        String header = jsonObject.getString("");
        if ("000000".equals(header)) {
            // 正常返回
            return true;

        } else if ("999999".equals(header)) {
            String msg = "";
            // The message comes from the first array entry's "_exceptionMessage". If the array key
            // is missing, getJSONArray throws and the JSONException reaches the caller.
            JSONArray jsonArray = jsonObject.getJSONArray("jsonError");
            if (jsonArray != null && jsonArray.length() > 0) {

                JSONObject errorJson = jsonArray.getJSONObject(0);
                if (errorJson != null) {
                    if (!"".equals(errorJson.getString("_exceptionMessage"))) {
                        msg = errorJson.getString("_exceptionMessage");
                    }
                }
            }

            
            DialogUtil.showErrorDialog(activity, msg, null);
        } else if ("888888".equals(header)) {
            // Same message lookup as above, but the user is told to log in again and logout runs.
            String msg = "";
            JSONArray jsonArray = jsonObject.getJSONArray("jsonError");
            if (jsonArray != null && jsonArray.length() > 0) {

                JSONObject errorJson = jsonArray.getJSONObject(0);
                if (errorJson != null) {
                    if (!"".equals(errorJson.getString("_exceptionMessage"))) {
                        msg = errorJson.getString("_exceptionMessage");
                    }
                }
            }
            Toast.makeText(activity, msg + ",请从新登录！", Toast.LENGTH_LONG).show();
            logout();
        } else {
            Toast.makeText(activity, "服务器返回报文出错!", Toast.LENGTH_LONG).show();
            CoreLogger.error("BaseActivity", "报文解析失败，报文格式不正确！");
            return true;

        }
        return false;


    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.activityVisible = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppConfig.backgroundCheck) {
            if (AppConfig.activityVisible) {
                SecurityChecker.checkBackground(this, true, new BackgroundCheckCallback(this));
            }
        }
    }

    /**
     * Only bitmap backgrounds are replaced by the processed drawable; other backgrounds stay as
     * they are.
     */
    public void setControlBg(View view) {
        if (view.getBackground() != null && view.getBackground() instanceof BitmapDrawable) {
            view.setBackgroundDrawable(DrawableUtil.getInstance().process(view.getBackground()));
        }
    }

}

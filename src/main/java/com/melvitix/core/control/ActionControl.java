/*
 * Handles the app's control events and activity lifecycle. "Control|Exit" closes and kills the
 * process. "Control|Init" either waits two seconds and runs HomeLaunchHandler, or first queries
 * the server for the client version. initAfterLoading, on first run only, records the preset
 * modules with ascending order indexes and then dispatches "Loading|Finish". onCreate drops
 * duplicate launcher starts, registers the home-key receiver, applies the fullscreen flag and sets
 * up the camera helper. onDestroy unregisters that receiver.
 */
package com.melvitix.core.control;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.model.AppInfo;
import com.melvitix.core.util.HttpClient;
import com.melvitix.core.receiver.HomeKeyEventReceiver;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.AppContext;
import com.melvitix.core.util.DialogUtil;
import com.melvitix.core.util.ModuleManager;
import com.melvitix.framework.util.CameraHelper;

import java.util.Iterator;
import java.util.List;

public class ActionControl extends BaseActivity {

    /**
     * homeKey监听
     */
    private HomeKeyEventReceiver homeKeyReceiver = new HomeKeyEventReceiver();

    /**
     * 初始配置
     *
     * @param activity baseactivity
     * @param event    事件
     * @param data     字符串参数
     */
    @Override
    public void onActivityReady(BaseActivity activity, String event,
                                String data, ActionCallback callback) {

        // Events are matched by exact string, and any other event is ignored.
        if ("Control|Exit".equals(event)) {
            //结束
            close();
            // Killing its own process after close() ends whatever else was still running in it.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if ("Control|Init".equals(event)) {
            if (AppConfig.skipVersionCheck) {
                // 延迟两秒执行
                Handler handler = new Handler();
                // A Handler built with no arguments posts to the calling thread's Looper, so
                // HomeLaunchHandler runs there after 2000 ms.
                handler.postDelayed(new HomeLaunchHandler(this), 2000);
            } else {
                checkClientVersion();
            }
        }

    }


    /**
     * The server reply is handled by ClientVersionCallback, which is given this activity.
     */
    public void checkClientVersion() {
        // 检查服务器版本信息
        HttpClient.getInstance().request(AppContext.getInstance(), AppConfig.baseUrl + "ClientVersionQry.do",
                new ClientVersionCallback(this));
    }

    public void initAfterLoading() {

        // 查看是否第一次进入程序
        boolean isFirstStart = this.helper.getBoolean("is_not_first_start");
        AppInfo info;
        if (isFirstStart == false) {
            this.helper.putBoolean("is_not_first_start", true);

            ModuleManager manager = ModuleManager.getInstance();
            List<AppInfo> infos = manager.getModules(activity);
            // 第一次进入程序，注册预配模块并设置排序
            Iterator<AppInfo> it = infos.iterator();
            while (it.hasNext()) {
                info = it.next();
                this.helper.putBoolean(info.getName(), true);
                // The shared "index" counter gives each module the next slot: starting from 0,
                // modules A and B get A_index=1 and B_index=2, leaving index at 2.
                int i = this.helper.getInt("index");
                this.helper.putInt(info.getName() + "_index", i + 1);
                this.helper.putInt("index", i + 1);
            }
        }

        // LoadingFinishCallback receives the result of the "Loading|Finish" dispatch.
        ActionCallback callback = new LoadingFinishCallback(this);

        // 预备工作完成，分发加载完成事件
        EventDispatcher.dispatch(this, "Loading|Finish", "",
                callback);
    }


    /**
     * 退出应用
     *
     * @param msg 提示信息
     */

    public void showExitDialog(String msg) {
        DialogUtil.showDialog(AppContext.getInstance(), "退出", "提示",
                msg, new ExitDialogCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 将应用不是根的情况进行关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finish();
                // Returning here skips registerReceiver, which is why onDestroy tolerates an
                // unregistered receiver.
                return;
            }
        }

        registerReceiver(this.homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // The "F" event carries AppConfig.fullScreen as its flag, with no callback.
        EventDispatcher.dispatchWithFlag(activity, "F", AppConfig.fullScreen,
                "", null);

        CameraHelper.getInstance().init(activity.getPackageName());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered.
            unregisterReceiver(this.homeKeyReceiver);
        } catch (IllegalArgumentException e) {
            // not registered: onCreate finished early (not the task root)
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

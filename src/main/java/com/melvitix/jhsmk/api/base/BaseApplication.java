package com.melvitix.jhsmk.api.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.widget.Toast;

@SuppressLint("InflateParams")
public class BaseApplication extends Application {

    public static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) appContext;
    }

    public static void showToast(String toast) {
        Context context = appContext;
        // Before onCreate sets appContext, the toast is dropped silently.
        if (null != context) {
            // Posts to the calling thread's looper, so the toast runs on that thread rather than
            // always on the main one.
            new Handler(Looper.myLooper()).post(() -> Toast.makeText(context, toast, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
    }

}

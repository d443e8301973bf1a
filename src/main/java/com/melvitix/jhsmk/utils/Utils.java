/*
 * Gives static access to the application object held in AppContext.instance.
 */
package com.melvitix.jhsmk.utils;

import android.app.Application;

import com.melvitix.jhsmk.AppContext;

public class Utils {

    /**
     * 应用的 Application
     */
    public static Application getApp() {
        return AppContext.instance;
    }
}

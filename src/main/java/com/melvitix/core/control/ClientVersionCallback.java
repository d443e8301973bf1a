/*
 * Handles the reply to the version check. It parses the reply as JSON, builds an UpDateInfo only
 * when _RejCode equals the expected code, and compares that version with the installed
 * versionName. If the version is not newer, or parsing or the request fails, it calls
 * control.initAfterLoading at once. Otherwise a dialog offers the update, and both of its buttons
 * also end in initAfterLoading, so start-up goes on whichever way the check turns out.
 */
package com.melvitix.core.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.util.AppContext;
import com.melvitix.core.util.HttpClient;
import com.melvitix.framework.entity.UpDateInfo;

/**
 * Reply of ClientVersionQry.do: a newer version is offered for download, otherwise start-up goes on.
 */
class ClientVersionCallback implements HttpClient.Callback {

    private final ActionControl control;

    ClientVersionCallback(ActionControl control) {
        this.control = control;
    }

    @Override
    public void onSuccess(Object response) {
        UpDateInfo info = null;
        try {
            // Any exception while parsing is caught below and treated as no update.
            JSONObject json = JSON.parseObject(String.valueOf(response));
            if (json != null && "000000".equals(json.getString("_RejCode"))) {
                info = json.toJavaObject(UpDateInfo.class);
            }
        } catch (Exception e) {
            info = null;
        }
        // Every path that offers no update goes straight on with start-up.
        if (info == null || !isNewer(info.getVersion())) {
            control.initAfterLoading();
            return;
        }
        final String url = info.getUrl();
        // shown on the screen in front (the splash), not on the launcher behind it
        Context front = AppContext.getInstance() != null ? AppContext.getInstance() : control;
        // setCancelable(false) stops the back key from closing the dialog, so the user leaves it
        // through one of the two buttons.
        new AlertDialog.Builder(front).setTitle(info.getTitle()).setMessage(info.getDescription())
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        control.initAfterLoading();
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link opens in whichever app handles ACTION_VIEW, and start-up
                        // carries on behind it.
                        control.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        control.initAfterLoading();
                    }
                }).show();
    }

    @Override
    public void onFailure(Object error) {
        control.initAfterLoading();
    }

    /**
     * Compares the dot-separated parts as numbers. "2.10.0" against an installed "2.9.5" gives 10
     * > 9, so it is newer. "1.2" against "1.2.0" pads the missing part with 0 and counts as equal,
     * not newer.
     */
    private boolean isNewer(String version) {
        if (version == null || version.length() == 0) {
            return false;
        }
        String current;
        try {
            current = control.getPackageManager().getPackageInfo(control.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String[] a = version.split("\\.");
        // A missing versionName counts as all zeros, so any positive part is newer.
        String[] b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * Parts that are not numbers, such as "3-beta", count as 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

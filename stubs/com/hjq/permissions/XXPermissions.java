// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), which no registry serves: a small
// replacement on Android's runtime-permission API. with(..).permission(..).request(cb) asks for the
// permissions not yet granted through a headless fragment (PermissionFragment) and reports to cb;
// MANAGE_EXTERNAL_STORAGE is asked for on the "all files access" settings screen from Android 11
// on, and stands for the two external-storage permissions before.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("XXPermissions needs an Activity context");
        }
        return new XXPermissions((Activity) context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment.start(activity, new ArrayList<>(permissions), callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (isSpecial(permission)) {
                // what Environment.isExternalStorageManager() checks, for this app
                AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        Process.myUid(), context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED || (mode == AppOpsManager.MODE_DEFAULT
                        && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
            }
            return isGranted(context, "android.permission.READ_EXTERNAL_STORAGE")
                    && isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the permission is granted on a settings screen rather than asked for at run time. */
    static boolean isSpecial(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30;
    }

    /** The run-time permissions to ask for, for the permissions the caller named. */
    static List<String> runtimePermissions(List<String> permissions) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (!isSpecial(permission)) {
                    runtime.add("android.permission.READ_EXTERNAL_STORAGE");
                    runtime.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            } else {
                runtime.add(permission);
            }
        }
        return runtime;
    }
}

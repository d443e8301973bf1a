/*
 * Shows short toasts and modal dialogs. Every dialog overload funnels into the six-argument
 * showAlert, which builds an uncancelable AlertDialog with an optional title, an optional negative
 * button and a positive button. It reports the pressed button through the optional CallBack.
 */
package com.melvitix.jhsmk.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Messages and dialogs of the action screens. An empty button text leaves that button out (the confirm button
 * then reads 确定).
 */
public class AlertUtil {

    /**
     * Callback for the two dialog buttons; onCancel runs only when a negative button was shown and
     * pressed.
     */
    public interface CallBack {
        void onConfirm();

        void onCancel();
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showMessage(context, msg);
    }

    /**
     * Single-button alert with the fixed title 提示, the button 确定 and no callback.
     */
    public static void showAlert(Activity activity, String msg) {
        showAlert(activity, "提示", msg, "确定");
    }

    public static void showAlert(Activity activity, String title, String msg, String button) {
        // An empty cancel text leaves out the negative button, so only the confirm button is
        // shown.
        showAlert(activity, title, msg, "", button, null);
    }

    public static void showTitledAlert(Activity activity, String title, String msg, String button) {
        showAlert(activity, title, msg, button);
    }

    public static void showDialog(Activity activity, String title, String msg, String button) {
        showAlert(activity, title, msg, button);
    }

    public static void showDialog(Activity activity, String title, String msg, String cancel, String confirm,
                                  CallBack callBack) {
        showAlert(activity, title, msg, cancel, confirm, callBack);
    }

    public static void showConfirm(Activity activity, String title, String msg, String cancel, String confirm,
                                   CallBack callBack) {
        showAlert(activity, title, msg, cancel, confirm, callBack);
    }

    public static void showAlert(Activity activity, String title, String msg, String cancel, String confirm,
                                 final CallBack callBack) {
        // A null or finishing activity gets no dialog, and the callback is never invoked.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so it
        // ends only through a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callBack != null) {
                        callBack.onCancel();
                    }
                }
            });
        }
        // The positive button is always added; a null or empty confirm text falls back to 确定.
        builder.setPositiveButton(TextUtils.isEmpty(confirm) ? "确定" : confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.onConfirm();
                        }
                    }
                });
        builder.show();
    }
}

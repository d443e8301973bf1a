/*
 * Builds and shows dialogs and toasts at once. There is an error dialog with a single button, a
 * confirm dialog whose ActionCallback receives the confirm text, and a two-button dialog that
 * reports through its own Callback interface.
 */
package com.melvitix.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.melvitix.core.callback.ActionCallback;

/**
 * Dialogs of the CSII framework.
 */
public class DialogUtil {

    /**
     * Answer for show(): at most one method runs, chosen by the button pressed. A dismissal by the
     * back key or an outside tap calls neither.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorDialog(Context context, String msg, final ActionCallback callback) {
        // Not cancelable, so neither the back key nor an outside tap can close it; the only way
        // out is the button, which answers the callback with an empty string.
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onResult("");
                        }
                    }
                }).show();
    }

    /** Confirm dialog: the callback is answered with the confirm button's text. */
    public static void showDialog(Context context, final String confirm, String title, String msg,
                                  final ActionCallback callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onResult(confirm);
                        }
                    }
                }).show();
    }

    /**
     * The callback is required here, unlike in the other methods, because both buttons call it
     * without a null check.
     */
    public static void show(Context context, String msg, final Callback callback) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                }).show();
    }
}

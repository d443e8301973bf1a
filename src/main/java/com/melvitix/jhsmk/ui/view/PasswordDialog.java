/*
 * Builds a dialog with a numeric, masked text field and passes whatever was typed to the listener
 * when the confirm button is pressed; cancel calls nothing.
 */
package com.melvitix.jhsmk.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for the 6-digit trade password and hands it to the listener.
 */
public class PasswordDialog {

    public interface PasswordListener {
        void onInputComplete(String password);
    }

    private final Activity activity;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final PasswordListener listener) {
        final EditText input = new EditText(activity);
        // Number class with the password variation gives a digit keypad and hides the typed
        // digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at 6 digits but does not require 6, so the listener may
        // receive a shorter or empty string.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.setHint("请输入6位交易密码");
        new AlertDialog.Builder(activity).setTitle("请输入交易密码").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInputComplete(input.getText().toString());
                        }
                    }
                }).show();
    }
}

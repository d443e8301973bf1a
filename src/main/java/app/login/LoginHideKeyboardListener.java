/*
 * Hides the soft keyboard for the held EditText whenever the attached view is clicked; the clicked
 * view is not read.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import app.common.KeyboardUtil;

/**
 * 点击输入框时隐藏键盘
 */
public final class LoginHideKeyboardListener implements View.OnClickListener {
    public final EditText editText;

    public LoginHideKeyboardListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        KeyboardUtil.hideKeyboard(editText);
    }
}

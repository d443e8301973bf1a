/*
 * Click listener that hides the soft keyboard tied to its stored EditText; the clicked view is not
 * used.
 */
package d.e.a.d.setting;

import android.view.View;
import android.widget.EditText;

import app.common.KeyboardUtil;

public final class PasswordFieldKeyboardHider implements View.OnClickListener {
    public final EditText input;

    @Override
    public final void onClick(View view) {
        KeyboardUtil.hideKeyboard(input);
    }

    public PasswordFieldKeyboardHider(EditText editText) {
        this.input = editText;
    }
}

/*
 * Click listener that shows the soft keyboard for the EditText given at construction, through
 * KeyboardUtil.showKeyboard, whatever view was clicked.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.common.KeyboardUtil;

public final class ShowKeyboardOnClickListener implements View.OnClickListener {

    public final EditText editText;

    public ShowKeyboardOnClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.showKeyboard(editText);
    }
}

// Stand-in for the secure-keyboard SDK (cn.secure.input), which no registry serves. A small working replacement on
// Android's own EditText: it collects the typed text, reports the SDK's events and hands out the password as cipher
// text. Cipher text (the same as the app's PasswordKeyboard, so the server stand-in reads both): Base64 (no wrap) of the
// UTF-8 password.
package cn.secure.input.keyboard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class KeyboardInput implements TextWatcher, View.OnFocusChangeListener {
    public final EditText editText;
    public final KeyboardListener listener;
    private String before = "";

    public KeyboardInput(EditText editText, boolean numericOnly, int maxLength, KeyboardListener listener) {
        this.editText = editText;
        this.listener = listener;
        if (numericOnly) {
            editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
    }

    /** The plain text typed so far. */
    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /** The password as cipher text (see the top of this file); "" when nothing was typed. */
    public String getPassword() {
        String text = getText();
        return text.isEmpty() ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public void clear() {
        editText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener == null) {
            return;
        }
        String now = s.toString();
        if (now.isEmpty() && !before.isEmpty()) {
            listener.onClear(now);
        } else if (now.length() < before.length()) {
            listener.onKeyDelete(now);
        } else if (now.length() > before.length() + 1) {
            listener.onPaste(now);
        } else {
            listener.onKeyInput(now);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (listener == null) {
            return;
        }
        if (hasFocus) {
            listener.onKeyboardShow(getText());
        } else {
            listener.onKeyboardHide(getText());
        }
    }
}

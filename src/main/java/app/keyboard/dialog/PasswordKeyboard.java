/*
 * Wraps a KeyboardDialog bound to one EditText and exposes two views of its input: the masked text
 * shown in the field, and the unmasked keys as Base64.
 */
package app.keyboard.dialog;

import android.app.Activity;
import android.util.Base64;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;

/**
 * 绑定在密码输入框上的安全键盘（BaseActivity.setupUnionKeyboard）
 */
public class PasswordKeyboard {

    public final KeyboardDialog dialog;

    public PasswordKeyboard(Activity activity, EditText editText, boolean numericOnly, int maxLength) {
        dialog = new KeyboardDialog(activity, 0, numericOnly, maxLength, null, true);
        dialog.bindInput(editText);
    }

    /**
     * 输入框中显示的内容（掩码），只用于长度判断
     */
    public String getInputText() {
        return dialog.text;
    }

    /**
     * 提交给服务端的密码密文
     */
    public String getCipherText() {
        // The unmasked keys are encoded as UTF-8 and then as Base64 with NO_WRAP, so the result
        // has no line breaks.
        return Base64.encodeToString(dialog.unmaskKeys().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

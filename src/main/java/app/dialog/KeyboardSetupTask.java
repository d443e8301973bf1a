/*
 * Runnable that prepares the pay-password field of a PayPasswordDialog. Tapping the field shows
 * the keyboard, and the helper returned by the activity's union-keyboard setup is stored on the
 * dialog.
 */
package app.dialog;

import android.widget.EditText;

public final class KeyboardSetupTask implements Runnable {

    public final PayPasswordDialog owner;

    public KeyboardSetupTask(PayPasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        EditText editText = owner.pwdInput.getEditText();
        editText.setOnClickListener(new ShowKeyboardOnClickListener(editText));

        owner.passwordHelper = owner.activity.setupUnionKeyboardPay(owner.activity, editText, Boolean.TRUE, 6);
    }
}

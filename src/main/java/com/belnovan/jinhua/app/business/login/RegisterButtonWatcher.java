/*
 * Decides the register button's look whenever the SMS code field changes, because RegisterActivity
 * attaches it only to codeInput; editing the password fields alone does not re-run this check.
 */
package com.belnovan.jinhua.app.business.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.melvitix.jhsmk.R;

/**
 * 点击注册的Watcher
 */
public class RegisterButtonWatcher implements TextWatcher {

    public final RegisterActivity owner;

    public RegisterButtonWatcher(RegisterActivity activity) {
        owner = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int etLength = s.length();
        // Needs a valid phone and a non-empty code field.
        boolean passwordFormatCorrect = owner.phoneValid && etLength > 0;
        if (passwordFormatCorrect) {
            // Both passwords must be 6 to 18 characters and equal: "abc123" entered twice unlocks
            // the button, while "abc12" or a mismatched pair leaves the locked background.
            if (!TextUtils.isEmpty(owner.passwordKeyboard.b())
                    && !TextUtils.isEmpty(owner.confirmKeyboard.b())
                    && owner.passwordKeyboard.b().length() >= 6
                    && owner.confirmKeyboard.b().length() >= 6
                    && owner.passwordKeyboard.b().length() <= 18
                    && owner.confirmKeyboard.b().length() <= 18
                    && owner.passwordKeyboard.b().equals(owner.confirmKeyboard.b())) {
                owner.registerButton.setBackgroundResource(R.drawable.login_btn_submit);
                return;
            }
        }
        owner.registerButton.setBackgroundResource(R.drawable.login_btn_submit_lock);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

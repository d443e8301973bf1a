/*
 * Recomputes LoginPhonePwdActivity.phoneValid after every edit of the phone field. It then sets
 * the login button's background from that flag and the password field's trimmed text.
 */
package com.belnovan.jinhua.app.business.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.jhsmk.R;

import com.toolkit.core.base.text.util.StringUtils;

public class PhoneInputWatcher implements TextWatcher {

    public final LoginPhonePwdActivity owner;

    public PhoneInputWatcher(LoginPhonePwdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        int length = s.length();
        String str = s.toString();
        // Only length is checked: "13812345678" passes, "1381234567" (10) fails, and 11 letters
        // would pass too.
        owner.phoneValid = (StringUtils.isNotEmpty(str) && str.length() == 11);

        if (owner.phoneValid) {
            // Reads pwdInput directly, so a password of only spaces counts as empty.
            String pwd = owner.pwdInput.getText().toString().trim();
            if (StringUtils.isNotEmpty(pwd)) {
                owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit);
            } else {
                owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
            }
        } else {
            owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        }
    }
}

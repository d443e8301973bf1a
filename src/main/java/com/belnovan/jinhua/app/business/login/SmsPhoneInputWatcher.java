/*
 * Recomputes LoginPhoneSmsActivity.phoneValid on each phone edit and updates both the send-code
 * and login button backgrounds from it.
 */
package com.belnovan.jinhua.app.business.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.jhsmk.R;

import com.toolkit.core.base.text.util.StringUtils;

public class SmsPhoneInputWatcher implements TextWatcher {

    public final LoginPhoneSmsActivity owner;

    public SmsPhoneInputWatcher(LoginPhoneSmsActivity owner) {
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
        // Same 11-character length rule as the password screen, with no digit check.
        owner.phoneValid = (StringUtils.isNotEmpty(str) && str.length() == 11);
        if(owner.phoneValid){
            // A non-null tag keeps the send-code button locked even for a valid phone.
            if(owner.sendCodeButton.getTag() == null){
                owner.sendCodeButton.setBackgroundResource(R.drawable.sms_call_bg_submit);
            }else{
                owner.sendCodeButton.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
            }
            // Login unlocks only if the trimmed code is non-empty: " 123 " counts, "   " does not.
            String sms = owner.codeInput.getText().toString().trim();
            if (StringUtils.isNotEmpty(sms)) {
                owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit);
            } else {
                owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
            }
        }else{
            // An invalid phone locks both buttons regardless of the code field.
            owner.sendCodeButton.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
            owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        }
    }
}

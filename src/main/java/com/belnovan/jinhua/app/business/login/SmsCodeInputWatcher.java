/*
 * Sets the SMS screen's login button to the active background only when the code field is
 * non-empty and the phone is valid.
 */
package com.belnovan.jinhua.app.business.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.jhsmk.R;

public class SmsCodeInputWatcher implements TextWatcher {

    public final LoginPhoneSmsActivity owner;

    public SmsCodeInputWatcher(LoginPhoneSmsActivity owner) {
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
        // Example: code "1" with phoneValid true unlocks; deleting it back to empty locks again.
        if(s.length() > 0 && owner.phoneValid){
            owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit);
        }else{
            owner.loginButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
        }
    }
}

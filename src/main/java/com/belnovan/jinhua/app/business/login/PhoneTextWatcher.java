/*
 * Re-evaluates the registration form whenever the phone field changes, updating
 * RegisterActivity.phoneValid and the backgrounds of the send-code and register buttons.
 */
package com.belnovan.jinhua.app.business.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.jhsmk.R;

import d.l.a.a.x.l.b_2;

/**
 * 手机
 */
public class PhoneTextWatcher implements TextWatcher {
    public final RegisterActivity owner;

    public PhoneTextWatcher(RegisterActivity activity) {
        owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        // Valid means b_2.W1 accepts the text and it is exactly 11 characters long; a 10- or
        // 12-character entry is invalid whatever W1 returns.
        owner.phoneValid = b_2.W1(phone) && phone.length() == 11;
        if (owner.phoneValid) {
            // A non-null tag on the send-code view keeps its locked background even for a valid
            // number.
            if (owner.smsCallView.getTag() == null) {
                owner.smsCallView.setBackgroundResource(R.drawable.sms_call_bg_submit);
            } else {
                owner.smsCallView.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);

            }
            // The register button gets its active look only with a valid phone and a trimmed code
            // that b_2.W1 accepts; every other path ends at the locked background below.
            if (b_2.W1(owner.codeInput.getText().toString().trim())) {
                owner.registerButton.setBackgroundResource(R.drawable.login_btn_submit);
                return;
            }
        } else {
            owner.smsCallView.setBackgroundResource(R.drawable.sms_call_bg_submit_lock);
        }
        owner.registerButton.setBackgroundResource(R.drawable.login_btn_submit_lock);
    }
}

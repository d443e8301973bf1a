/*
 * Base for the NFC function picker. initData caches the device's default NfcAdapter, which is null
 * on devices without NFC; there is no view model, and initView only sets up the immersive bar.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.nfc.NfcAdapter;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class NFCFunctionChooseActivity extends BaseActivity {

    public NfcAdapter nfcAdapter;

    @Override
    public void initData() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initView() {
        initImmersionBar(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

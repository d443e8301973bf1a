/*
 * Shows the activity_container layout and adds nothing else. onActivityReady has an empty body, so
 * any further behavior comes from BaseActivity or the layout.
 */
package com.melvitix.jhsmk.ui;

import android.os.Bundle;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.jhsmk.R;

public class RegistActivity extends BaseActivity {
    @Override
    public void onActivityReady(BaseActivity activity, String action, String param, ActionCallback callback) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
    }

}

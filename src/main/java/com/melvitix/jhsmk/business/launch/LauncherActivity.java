/*
 * Base launch screen whose only logic closes itself when started with
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT. The layout and the delayed hand-off are in LauncherActivity_.
 */
package com.melvitix.jhsmk.business.launch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("NonConstantResourceId")
public class LauncherActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 应用已在运行并被带回前台时，关闭重复的启动页
        int flags = getIntent().getFlags();
        // The flag is tested as a bitmask, so other flags on the intent do not matter. finish()
        // does not stop a subclass's onCreate from continuing after this returns.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
        }
    }

}

/*
 * Common base activity that registers each instance with ActivityHelper, colors the status bar
 * from the EsscSDK title color, chooses light or dark status-bar icons, and prepares a progress
 * dialog.
 */
package cn.com.norronix.zjessc.ui.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.norronix.zjessc.tools.ActivityHelper;

import hc.mhis.paic.com.essclibrary.EsscSDK;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().addActivity(this);

        int currentapiVersion = Build.VERSION.SDK_INT;
        //设置状态栏颜色
        getWindow().setStatusBarColor(Color.parseColor(EsscSDK.getInstance().getTitleColor()));
        //状态栏字体及icon颜色处理
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            // True clears every system UI flag, giving light icons; false requests dark icons for
            // a light bar.
            if (EsscSDK.getInstance().getStateLight()) {
                getWindow().getDecorView().setSystemUiVisibility(0);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置状态栏字体颜色
            }
        }
        // Built once per activity instance but not shown here.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
    }
}

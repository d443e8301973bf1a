/*
 * Shows the release notes of a Version passed in the intent and lets the user close the screen,
 * skip the update or update. Updating first checks whether the active network is Wi-Fi and asks
 * for confirmation when it is not. It then makes sure write-external-storage permission is granted
 * before handing the download url to DownloadService and finishing. If the permission is denied, a
 * dialog can send the user to this app's system settings page. updateInfoView and skipButton are
 * assigned by UpdateActivity_.
 */
package com.belnovan.jinhua.app.business.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.base.BaseApplication;
import com.belnovan.jinhua.app.bean.Version;

import common.base.app.core.data.prefs.AppPrefs;

public class UpdateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by UpdateActivity_ from tv_update_info.
     */
    public TextView updateInfoView;

    public Button skipButton;
    /**
     * Read from the "version" extra; it later supplies the download url.
     */
    public Version version;

    @Override
    public void initView(){
        setTitle("");
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Requires a "version" extra holding a Version, which is used right away.
        version = (Version)getIntent().getSerializableExtra("version");
        updateInfoView.setText(Html.fromHtml(version.getVersionLog()));
        // A forceUpdate value of "1" hides the skip button, leaving only update and close.
        skipButton.setVisibility("1".equals(version.getForceUpdate())?View.GONE:View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    public static final int NONE=0;




    @SuppressLint("InlinedApi")
    public final void startDownload(){
        if(ContextCompat.checkSelfPermission(UpdateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(UpdateActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},4);
        }else {
            DownloadService.start2(UpdateActivity.this, version.getDownloadUrl());
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 4){
            // An empty grantResults array, which a cancelled request gives, is treated the same as
            // a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownloadService.start2(UpdateActivity.this, version.getDownloadUrl());
                finish();
            } else {
                RPTrack.s(this, "温馨提示", "需要开启金华市民卡对您手机的存储权限才能下载安装，是否现在开启", "去开启", "取消", true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings; the activity finishes
                        // in both dialog branches.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_not_show:
                /**跳过*/
                AppPrefs.INSTANCE.setShowUpdate(false);
                AppPrefs.INSTANCE.setIgnoredVersion(110);
                finish();
                break;
            case R.id.btn_update:

                // Counts as Wi-Fi only when an active network exists, is available and connected,
                // and is of Wi-Fi type. Any other case, including no network at all, leads to the
                // confirmation dialog.
                ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager
                        .getActiveNetworkInfo();
                boolean isWifi = false;
                if (activeNetInfo != null && activeNetInfo.isAvailable()
                        && activeNetInfo.isConnected()){
                    // 判断是WIFI还是3G网络
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isWifi = true;
                    }
                }
                if(!isWifi){
                    // Only the confirm button starts the download.
                    RPTrack.s(this, "", "当前非wifi环境，是否升级？", "确定", "取消", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload();
                        }
                    },null).show();
                }else{
                    startDownload();
                }
                break;
        }
    }
}

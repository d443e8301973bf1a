/*
 * Shows the outcome of real-name verification. initData reads the "auth_result" extra, and
 * initView picks a branch from it: a positive value shows the success image and a masked name and
 * certificate number taken from the session user's real-name record, while zero or a negative
 * value shows the failure image and tip. Back presses and doBack both just finish the screen, and
 * it supplies no view model.
 */
package com.melvitix.jhsmk.business.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.UserRealName;
import com.melvitix.jhsmk.widget.TitleLayout;

import app.common.UserSession;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class AuthResultActivity extends BaseActivity {
    public TitleLayout titleLayout;
    public ImageView authResultImage;
    public TextView authFailTip;
    public LinearLayout authSuccessLayout;
    public TextView authSuccessIdType;
    public TextView authSuccessName;
    public TextView authSuccessIdNo;
    /**
     * Stays 0 when there are no extras, and Bundle.getInt also returns 0 for a missing key, so
     * both cases fall into the failure branch.
     */
    public int authResult = 0;

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            authResult = extras.getInt("auth_result");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        if (authResult > 0) {
            //实名认证成功
            titleLayout.setTitle("认证成功");
            authResultImage.setImageResource(R.mipmap.ic_auth_result_success);
            authFailTip.setVisibility(View.GONE);
            authSuccessLayout.setVisibility(View.VISIBLE);
            // If the record is null, the name, type and number views keep whatever text the layout
            // gives them.
            UserRealName realNameInfo = UserSession.getUser().getRealName();
            if (realNameInfo != null) {
                String name = realNameInfo.getName();
                // getName never returns null, so the length checks below are safe once the empty
                // case is handled.
                if (AppUtils.isEmpty(name)) {
                    authSuccessName.setText("姓名：");
                } else if (name.length() < 3) {
                    // One- or two-character names keep only the first character: "李四" becomes
                    // "姓名：李*", and a single "王" also becomes "王*".
                    authSuccessName.setText("姓名：" + name.charAt(0) + "*");
                } else {
                    // Longer names keep the first and last characters around one star regardless
                    // of length: "张三丰" becomes "张*丰".
                    authSuccessName.setText("姓名：" + name.charAt(0) + "*" + name.charAt(name.length() - 1));
                }
                authSuccessIdType.setText("证件类型：" + realNameInfo.getCertTypeDesc());
                String certNo = realNameInfo.getCertNo();
                // Numbers of eight characters or fewer would leave little or nothing hidden after
                // showing four at each end, so only the label is shown.
                if (AppUtils.isEmpty(certNo) || certNo.length() <= 8) {
                    authSuccessIdNo.setText("证件号码：");
                } else {
                    // Keeps four characters at each end: "1234567890123456" becomes
                    // "1234****3456".
                    authSuccessIdNo.setText("证件号码：" + certNo.substring(0, 4) + "****" + certNo.substring(certNo.length() - 4));
                }
            }
        } else {
            //实名认证失败
            titleLayout.setTitle("认证失败");
            authResultImage.setImageResource(R.mipmap.ic_auth_result_fail);
            authFailTip.setVisibility(View.VISIBLE);
            authSuccessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBack() {
        finish();
    }
    @Override
    public void onBackPressed() {
        // Routes the system back key through doBack, so both exit paths behave the same.
        doBack();
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}

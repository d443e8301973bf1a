/*
 * Shows the outcome of an identity verification. A result code and a comma-separated info string
 * arrive as intent extras, and initView switches the screen between a success layout filled from
 * that string and a failure tip. Leaving the screen through exitAuthFlow, whether by back press or
 * by the buttons, also closes the auth selection screen and resets a stored flag when verification
 * succeeded.
 */
package com.belnovan.jinhua.app.business.auth;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.util.ActivityHolder;
import com.belnovan.jinhua.app.util.AssetUtils;
import com.belnovan.jinhua.app.util.PreferenceStore;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 认证结果页面
 */
public class AuthResultActivity extends BaseActivity {

    /**
     * The default of -1 keeps the failure branch when the extra is absent; any value above zero
     * counts as success.
     */
    public int verifyResultCode = -1;
    public String authInfo;

    public TextView titleLabel;

    public TextView failTipView;

    public TextView idTypeView;

    public TextView nameView;

    public TextView idNoView;

    public ImageView resultImage;

    public LinearLayout successLayout;

    @Override
    public void initData() {
        verifyResultCode = getIntent().getIntExtra("verifyResultCode", -1);
        authInfo = getIntent().getStringExtra("authInfo");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        ImmersionBar immersionBar1 = ImmersionBar.with(this);
        immersionBar1.d(true);
        immersionBar1.k(R.color.white);
        immersionBar1.l(true, 0.2f);
        immersionBar1.f();
        // Only positive codes mean success, so both 0 and negative codes show the failure tip and
        // hide the success layout.
        if (verifyResultCode > 0) {
            titleLabel.setText("认证成功");
            resultImage.setImageResource(R.mipmap.ic_auth_result_success);
            failTipView.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            // authInfo 格式：姓名,证件号码,证件类型
            nameView.setText("姓名："+ (authInfo != null ? authInfo.split(",")[0] : "无"));
            idNoView.setText("证件号码："+ (authInfo != null ? authInfo.split(",")[1] : "无"));
            // The third field, the ID type, is optional. An info string such as "A,B" splits into
            // two parts, and an empty third field also fails this check, so both cases show the
            // default ID type text.
            if (authInfo != null && authInfo.split(",").length > 2 && !AssetUtils.isEmpty(authInfo.split(",")[2])) {
                idTypeView.setText("证件类型："+authInfo.split(",")[2]);
            } else {
                idTypeView.setText("证件类型：居民身份证（户口簿）");
            }
        } else {
            titleLabel.setText("认证失败");
            resultImage.setImageResource(R.mipmap.ic_auth_result_fail);
            failTipView.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }
    }

    public final void exitAuthFlow() {
        if (verifyResultCode > 0) {
            // Runs only after a successful result: it stores false under AUTH_INFO_CACHE and
            // closes the selection screen, so finishing here does not return to it.
            PreferenceStore.getInstance().putBoolean("AUTH_INFO_CACHE", false);
            ActivityHolder.INSTANCE.finishActivity(AuthSelectActivity_.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same exit path as the confirm and back buttons instead of just
        // finishing.
        exitAuthFlow();
    }
}

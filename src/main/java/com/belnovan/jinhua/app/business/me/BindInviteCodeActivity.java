/*
 * Lets the user attach an invite code to their account, or shows the code already bound. initView
 * picks one of two states from the session user's recommend code. bindInviteCode sends a blocking
 * request and ends in either showBindError or onBindSuccess. The subclass runs the request on a
 * background thread and runs those two results on the UI thread.
 */
package com.belnovan.jinhua.app.business.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;
import shared.app.core.common.api.ApiClient;
import shared.app.core.common.data.UserSession;
import shared.util.core.common.text.check.TextChecks;

public class BindInviteCodeActivity extends BaseActivity {

    public EditText inviteCodeInput;

    public TextView boundCodeText;

    public TextView boundTipText;

    public Button bindButton;

    @Override
    public void initView() {
        //状态栏沉浸式
        g_2.n(this).f();

        String recommendedCode = UserSession.getCurrentUser().getBase().getRecommendCode();
        // An empty recommend code means nothing is bound yet, so the input and button are shown;
        // otherwise the bound code is shown read-only.
        if(TextChecks.isEmpty(recommendedCode)){
            inviteCodeInput.setVisibility(View.VISIBLE);
            bindButton.setVisibility(View.VISIBLE);
            boundCodeText.setVisibility(View.GONE);
            boundTipText.setVisibility(View.GONE);
        }else{
            inviteCodeInput.setVisibility(View.GONE);
            bindButton.setVisibility(View.GONE);
            boundCodeText.setVisibility(View.VISIBLE);
            boundTipText.setVisibility(View.VISIBLE);
            boundCodeText.setText(recommendedCode);
        }
    }

    @Override
    public void initData() {

    }

    public void bindInviteCode(String recommendCode){
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("inviteCode", recommendCode);
        // A blocking network call; the subclass override keeps it off the UI thread.
        ApiResponse apiResponse = ApiClient.request("/user/base/bindInviteCode", bodyObj, Boolean.FALSE);
        // Only the code "20000" leads to success. Calling equals on the literal also copes with a
        // null code.
        if(!"20000".equals(apiResponse.getCode())){
            showBindError(apiResponse);
            return;
        }
        onBindSuccess();
    }

    public void showBindError(final ApiResponse apiResponse){
        // Both result paths hide the wait dialog that the bind click opened.
        hideWaitDialog();
        showHttpErr(BindInviteCodeActivity.this, apiResponse.getCode(), apiResponse.getMessage());
    }

    public void onBindSuccess(){
        hideWaitDialog();
        RPTrack.n0(BindInviteCodeActivity.this,"恭喜您，绑定邀请码成功！",Boolean.TRUE);
        // The screen closes right after the success message.
        finish();
    }
}

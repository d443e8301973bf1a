/*
 * Edits the signed-in user's nickname. initView fills the input with the current nickname, and
 * changeNickname sends a blocking request and passes every response to onNicknameChanged. On code
 * "20000" the nickname is set on the session user, the whole user is saved as JSON under
 * "USER_CACHE", and the screen closes. Any other code shows the server message and keeps the
 * screen open. The subclass runs the request off the UI thread and the result on it.
 */
package com.belnovan.jinhua.app.business.me;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;
import shared.app.core.common.api.ApiClient;
import shared.app.core.common.data.PreferenceStore;
import shared.app.core.common.data.UserSession;
import shared.util.core.common.text.check.TextChecks;

public class ChangeNicknameActivity extends BaseActivity {

    public TextView titleText;

    public EditText nicknameInput;

    public Button confirmButton;

    @Override
    public void initView() {
        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
        titleText.setText("修改昵称");
        // Guards against no signed-in user. setSelection with the length puts the cursor after the
        // last character.
        if(UserSession.getCurrentUser() != null && UserSession.getCurrentUser().getBase() != null){
            nicknameInput.setText(UserSession.getCurrentUser().getBase().getNickName());
            nicknameInput.setSelection(UserSession.getCurrentUser().getBase().getNickName().length());
        }
    }



    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with no prompt, discarding any edit.
        finish();
    }

    public void changeNickname(String nickname){
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("nickName", nickname);
        // Unlike the invite flow, every response goes to one method, which then checks the code.
        ApiResponse apiResponse = ApiClient.request("/user/base/changeNickName", bodyObj, Boolean.TRUE);
        onNicknameChanged(nickname, apiResponse);
    }

    public void onNicknameChanged(String nickname, ApiResponse apiResponse){
        hideWaitDialog();
        // Failure keeps the screen open so the user can edit and retry.
        if(!"20000".equals(apiResponse.getCode())){
            RPTrack.n0(this,apiResponse.getMessage(),Boolean.FALSE);
        }else{
            RPTrack.n0(this,"修改昵称成功",Boolean.TRUE);
            UserSession session = UserSession.instance;
            // An empty nickname or a null session user skips the local update, but the screen
            // still closes.
            if(!TextChecks.isEmpty(nickname) && session.user != null) {
                session.user.getBase().setNickName(nickname);

                PreferenceStore _store = PreferenceStore.getInstance();
                // The whole user object is stored, so the cached copy also carries the new
                // nickname; apply writes it in the background.
                String _saveObj = JSON.toJSONString(session.user);
                _store.preferences.edit().putString("USER_CACHE", _saveObj).apply();
            }

            finish();
        }
    }

}

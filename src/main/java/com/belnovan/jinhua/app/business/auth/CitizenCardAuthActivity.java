package com.belnovan.jinhua.app.business.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.bean.User;
import com.melvitix.jhsmk.business.auth.AuthResultActivity_;

import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.keyboard.dialog.KeyboardListener;
import app.keyboard.dialog.PasswordKeyboard;
import app.pool.AppUtils;
import app.util.text.helper.StringUtils;

/**
 * 社保卡认证：姓名、身份证号、卡的6位服务密码，再做人脸识别。通过后提交核验，刷新用户信息并打开认证结果页。
 * The AndroidAnnotations subclass CitizenCardAuthActivity_ binds the views and runs the *Async methods on their threads.
 */
public abstract class CitizenCardAuthActivity extends BaseActivity {

    public TextView titleLabel;
    public EditText nameEdit;
    public EditText idNoEdit;
    public EditText passwordEdit;
    public Button confirmButton;
    public PasswordKeyboard keyboard;
    /** Name ("name") and ID number ("idno") of the last verification begun here (AUTH_INFO_CACHE). */
    public JSONObject authJson;
    public String verifyToken;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    /** The confirm button looks ready once a name, an 18-character ID number and 6 password digits are entered. */
    public void onViewsReady() {
        boolean complete = StringUtils.textLength(nameEdit) > 0 && StringUtils.textLength(idNoEdit) >= 18
                && passwordEdit.length() >= 6;
        confirmButton.setBackgroundResource(complete ? R.drawable.login_btn_submit : R.drawable.login_btn_submit_lock);
    }

    /**
     * Background: the card holder's name and ID number give the face check's token (the request carries no service
     * password: the screen checks its 6 digits); then the face check starts.
     */
    public void startFaceVerifyAsync() {
        String name = nameEdit.getText().toString().trim();
        String idNo = idNoEdit.getText().toString().trim();
        SpUtils.getDefault().putString("AUTH_INFO_CACHE", new JSONObject().fluentPut("name", name).fluentPut("idno", idNo).toJSONString());
        ResponseData response = RPTrack.requestServicePassword(name, idNo);
        if (!"20000".equals(response.getCode())) {
            showHttpErrorOnUi(response);
            return;
        }
        verifyToken = JSON.parseObject(response.getData()).getString("verifyToken");
        runNativeFaceVerify();
    }

    /** Background, after a passed face check: the check is submitted, then the user's details are loaded. */
    public void prepareVerifyAsync() {
        ResponseData response = RPTrack.verifyFaceCheck(nameEdit.getText().toString().trim(),
                idNoEdit.getText().toString().trim(), verifyToken, "", null);
        if (!"20000".equals(response.getCode())) {
            showHttpErrorOnUi(response);
            return;
        }
        ResponseData info = RPTrack.getUserInfo();
        if ("20000".equals(info.getCode())) {
            UserSession.saveUser(JSON.parseObject(info.getData(), User.class));
        }
        showErrorCodeAsync("20000".equals(info.getCode()) ? 1 : -1);
    }

    /**
     * Opens the result page with the result code and closes this one: 1 real-named, -1 when the user's details could
     * not be loaded (the page shows a failure), as the program's real-name screens do.
     */
    public void showErrorCodeAsync(int code) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("auth_result", code);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, as the program's real-name screens open the result page
        AppUtils.startActivityWithFlags(AuthResultActivity_.class, bundle, 67108864);
        finish();
    }

    public void hideWaitDialogAsync() {
        dismissLoading();
    }

    public void showMessageAsync(String message) {
        ToastMessages.showWarningToast(message);
    }

    public abstract void showHttpErrorOnUi(ResponseData response);

    public abstract void runNativeFaceVerify();

    /** The face check's end: a pass is submitted, anything else leaves the form open with the SDK's message. */
    public static class VerifyEventListener extends RPEventListener {
        public final CitizenCardAuthActivity activity;

        public VerifyEventListener(CitizenCardAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinish(RPResult result, String code, String msg) {
            if (result == RPResult.AUDIT_PASS) {
                activity.prepareVerifyAsync();
            } else {
                activity.hideWaitDialogAsync();
                activity.showMessageAsync(msg);
            }
        }
    }

    public static class NameTextWatcher implements TextWatcher {
        public final CitizenCardAuthActivity activity;

        public NameTextWatcher(CitizenCardAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            activity.onViewsReady();
        }
    }

    public static class IdNoTextWatcher extends NameTextWatcher {
        public IdNoTextWatcher(CitizenCardAuthActivity activity) {
            super(activity);
        }
    }

    /** The service password's keyboard: each change of its text refreshes the confirm button. */
    public static class KeyboardCallback implements KeyboardListener {
        public final CitizenCardAuthActivity activity;

        public KeyboardCallback(CitizenCardAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInput(String text) {
            activity.onViewsReady();
        }

        @Override
        public void onDelete(String text) {
            activity.onViewsReady();
        }

        @Override
        public void onClear(String text) {
            activity.onViewsReady();
        }

        @Override
        public void onConfirm(String text) {
        }

        @Override
        public void onShow(String text) {
        }

        @Override
        public void onDismiss(String text) {
        }

        @Override
        public void onInputFull(String text) {
        }
    }
}

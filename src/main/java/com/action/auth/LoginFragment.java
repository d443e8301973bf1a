/*
 * Runs the phone-and-password login screen. onCreateView reads an optional flag from the JSON
 * params. initViews then pre-fills the phone field from a saved number and attaches a watcher that
 * clears that pre-fill on the first edit. A login tap runs validateInput and then login, which
 * posts a hashed sign and the RSA-encrypted password. When the returned user has an IdNo,
 * queryTrsPasswordState makes a second request before the user is stored and AppConfig.isLogin is
 * set. rememberAccount decides whether the number is saved. autoFilled decides whether the number
 * comes from storage or from the field.
 */
package com.action.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.CoreLogger;
import com.melvitix.core.util.TextCodec;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.CardListBean;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.EncryptUtils;
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.util.StringUtil;
import com.melvitix.jhsmk.widget.CircleImageView;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_check_box)
    ImageView ivCheckBox;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /** Whether the phone number is saved after a successful login. */
    private boolean rememberAccount = false;
    /** Whether the phone field shows the saved number instead of user input. */
    private boolean autoFilled = false;
    /**
     * Launch flag; "toMain" opens MainActivity when leaving with the back key.
     */
    private String loginFlag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);

        // Params are parsed only when they are present. Without them, loginFlag stays null and the
        // back key just pops this fragment.
        String params = getParams();
        if (!TextUtils.isEmpty(params)){
            JSONObject json = JSON.parseObject(params);
            loginFlag = json.getString("flag");
        }

        initViews();

        return view;
    }

    private void initViews() {
        // Both captions are padded to a width of four characters by AlignedTextUtils, so the phone
        // and password labels line up.
        tvPhone.setText(AlignedTextUtils.align("手机号", 4));
        tvPassword.setText(AlignedTextUtils.align("登录密码", 4));

        // login saves this value through TextCodec.encode, so it is decoded here first. If the
        // decoded value is empty, the form stays blank and both flags stay false.
        String userNumber = hostActivity.helper.getString("UserName");
        userNumber = TextCodec.decode(userNumber);
        if (!TextUtils.isEmpty(userNumber)) {
            // The field shows the maskPhone form rather than the raw number. For that reason,
            // login re-reads storage and validateInput skips the phone check while autoFilled is
            // true.
            etPhone.setText(StringUtil.maskPhone(userNumber));
            ivCheckBox.setImageResource(R.drawable.bg_check_box_selected);
            // With the phone already filled, focus moves straight to the password field.
            etPassword.setFocusable(true);
            etPassword.findFocus();
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            rememberAccount = true;
            autoFilled = true;
        }

        // The watcher is added only after the pre-fill, so the setText above does not fire it and
        // wipe the saved number at once.
        etPhone.addTextChangedListener(phoneWatcher);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logger.d((Object) ("start:" + start + "\ncount:" + count + "\nafter:" + after));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.d((Object) ("start:" + start + "\nbefore:" + before));
            // Editing the saved number clears it so a new one is typed in full
            if (autoFilled) {
                // The flag is cleared before setText because setText fires this watcher again. In
                // that nested call autoFilled is already false, so the field is cleared once and
                // does not loop.
                autoFilled = false;
                etPhone.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onActivityReady(BaseActivity activity, String tag, String params, ActionCallback callback) {

    }

    @Override
    public boolean handleBackKey(int i, KeyEvent ev) {
        boolean isConsumed;
        // Every back press is consumed here, and other key codes go to the base class. With flag
        // "toMain", MainActivity is started before the fragment is popped, so leaving login lands
        // on the main screen.
        if (i == KeyEvent.KEYCODE_BACK) {
            CoreLogger.debug("LoginFragment", "onKeyDown");
            if ("toMain".equals(loginFlag)){
                Intent intent = new Intent(hostActivity, MainActivity.class);
                startActivity(intent);
                popFragment();
            }
            popFragment();
            isConsumed = true;
        } else {
            isConsumed = super.handleBackKey(i, ev);
        }
        return isConsumed;
    }

    @OnClick({R.id.iv_close, R.id.iv_check_box, R.id.btn_login, R.id.ll_forget, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                popFragment();
                break;
            case R.id.iv_check_box:
                // Only the in-memory flag and the icon change here. The number is saved or blanked
                // in storage only after the next successful login.
                if (rememberAccount) {
                    ivCheckBox.setImageResource(R.drawable.bg_check_box_normal);
                    rememberAccount = false;
                } else {
                    ivCheckBox.setImageResource(R.drawable.bg_check_box_selected);
                    rememberAccount = true;
                }
                break;
            case R.id.btn_login:
                if (validateInput()) {
                    login();
                }
                break;
            case R.id.ll_forget:
                // The reset-password and register screens are opened by tag through
                // EventDispatcher with empty params and no callback.
                EventDispatcher.dispatch(hostActivity, "F", "Loginpassword_ResetLoginPasswordSms", "", null);
                break;
            case R.id.btn_register:
                EventDispatcher.dispatch(hostActivity, "F", "Auth_RegisterFirst", "", null);
                break;
        }
    }

    private void login() {
        try {
            String userNumber;
            // While autoFilled is true, the field holds only the masked display text, so the real
            // number is read back from storage.
            if (autoFilled) {
                userNumber = hostActivity.helper.getString("UserName");
                userNumber = TextCodec.decode(userNumber);
            } else {
                userNumber = etPhone.getText().toString();
            }

            // The sign is the hash of the number followed directly by the plain password: number N
            // and password P give hash(N + P). Only this sign and the encrypted password are put
            // in the request.
            String sign = EncryptUtils.hash(userNumber + etPassword.getText().toString());
            // The password is encrypted with the embedded public key through RSAUtils before it
            // goes into the request body.
            String encryptedPwd = RSAUtils.encrypt(RSAUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB"),
                    etPassword.getText().toString());

            JSONObject json = new JSONObject();
            json.put("UserId", userNumber);
            json.put("Password", encryptedPwd);
            json.put("Sign", sign);

            // Loading is shown only after the payload is built. A failure while hashing or
            // encrypting lands in the catch before showLoading, so no spinner is left showing.
            hostActivity.showLoading();
            HttpClient.getInstance(hostActivity).post("login.do", "flag",
                    json.toJSONString(), new HttpClient.Callback() {
                        @Override
                        public void onSuccess(Object response) {
                            if (ResponseUtil.isResponseOk(hostActivity, response)) {
                                // The whole response JSON is kept as the auth token, and the same
                                // JSON is mapped onto UserInfo.
                                JSONObject json = JSON.parseObject(response.toString());
                                UserInfo userInfo = JSONObject.parseObject(json.toJSONString(), UserInfo.class);
                                NApplication application = (NApplication) hostActivity.getApplication();
                                application.setAuthToken(json.toString());

                                /**记住账户**/
                                if (rememberAccount) {
                                    // The number saved here is the mobile number returned in the
                                    // response, encoded, not the text typed in. With remember off,
                                    // an empty string overwrites any number saved earlier.
                                    hostActivity.helper.putString("UserName", TextCodec.encode(userInfo.getMobilePhone()));
                                } else {
                                    hostActivity.helper.putString("UserName", "");
                                }

                                // A user without an IdNo finishes login here. A user with one
                                // needs the transaction-password state and card list first, and
                                // queryTrsPasswordState completes the login and hides loading.
                                if (TextUtils.isEmpty(userInfo.getIdNo())) {
                                    hostActivity.hideLoading();

                                    application.setUserInfo(userInfo);

                                    AppConfig.isLogin = true;

                                    popFragment();
                                } else {
                                    queryTrsPasswordState(userInfo);
                                }
                            } else {
                                // A response that ResponseUtil rejects only hides loading. Nothing
                                // is stored and isLogin stays unchanged.
                                hostActivity.hideLoading();
                            }
                        }

                        @Override
                        public void onFailure(Object error) {
                            hostActivity.hideLoading();
                            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the second login step for users with an IdNo. The login is committed only when this
     * request succeeds and the response is accepted. Otherwise the token stored by login is
     * blanked, so no token is left behind without a stored user.
     */
    private void queryTrsPasswordState(final UserInfo userInfo) {
        JSONObject json = new JSONObject();
        json.put("UserId", userInfo.getUserId());
        HttpClient.getInstance(hostActivity).post("TrsPassWordStateQry.do",
                "TRS_PASSWORD_STATE_QRY", json.toJSONString(), new HttpClient.Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        Logger.d(object);

                        // Loading is hidden before the check because both outcomes end the wait.
                        hostActivity.hideLoading();
                        if (ResponseUtil.isResponseOk(hostActivity, object)) {
                            JSONObject json = JSONObject.parseObject(object.toString());
                            CardListBean cardListBean = JSONObject.parseObject(object.toString(), CardListBean.class);
                            // The password state comes from resultData, and the cards come from
                            // the list in the same response.
                            userInfo.setTrsPwdState(cardListBean.getResultData().getTrsPasswordState());
                            userInfo.setCardList(cardListBean.getList());
                            NApplication application = (NApplication) hostActivity.getApplication();
                            application.setUserInfo(userInfo);

                            AppConfig.isLogin = true;
                            popFragment();
                        } else {
                            // On rejection, userInfo is not stored and isLogin is not set, and the
                            // token saved by login is cleared.
                            NApplication application = (NApplication) hostActivity.getApplication();
                            application.setAuthToken("");
                        }
                    }

                    @Override
                    public void onFailure(Object object) {
                        Logger.d(object);
                        NApplication application = (NApplication) hostActivity.getApplication();
                        application.setAuthToken("");

                        hostActivity.hideLoading();
                        AlertUtil.showMessage(hostActivity, "登录失败，请稍候再试。");
                    }
                });
    }

    /**
     * Phone is checked first, then password, and only the first failing check raises an alert. The
     * phone check is bypassed while autoFilled is true because the field holds masked text. The
     * password alert asks for 6 to 20 letters, digits or both.
     */
    private boolean validateInput() {
        boolean res = false;
        if (!CheckUtil.isValidPhone(etPhone.getText().toString()) && !autoFilled) {
            AlertUtil.showAlert(hostActivity, "手机号格式不正确", "请输入正确的手机号", "确定");
        } else if (!CheckUtil.isValidPassword(etPassword.getText().toString())) {
            AlertUtil.showAlert(hostActivity, "密码格式不正确", "请输入6-20位字母，数字或组合", "确定");
        } else {
            res = true;
        }

        return res;
    }
}

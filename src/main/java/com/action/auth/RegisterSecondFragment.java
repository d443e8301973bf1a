/*
 * The second registration step, where the user sets a password and repeats it, then the account is
 * registered. onCreateView binds the views with ButterKnife and then sets the labels through
 * initTexts. A tap on the register button goes through onClick to validateInput and then to
 * register. register sends the phone number taken from the fragment arguments, the two
 * RSA-encrypted passwords and a hash sign to "register.do". A successful response shows an alert,
 * and its confirm button closes the host activity. The arguments field is filled in initTexts and
 * read in register, so register depends on onCreateView having run first.
 */
package com.action.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.EncryptUtils;
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.util.ResponseUtil;

import java.security.interfaces.RSAPublicKey;

public class RegisterSecondFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.et_repeat)
    EditText etRepeat;
    @BindView(R.id.btn_regist)
    Button btnRegist;

    /**
     * Filled from getArguments() in initTexts. register reads "MobilePhone" from it, and it stays
     * null when the fragment was created without arguments.
     */
    private Bundle arguments;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // machinery attaches the view.
        View view = inflater.inflate(R.layout.fragment_regist_password, container, false);
        // Binding must come before initTexts because it assigns the @BindView fields that
        // initTexts writes to.
        ButterKnife.bind(this, view);
        initTexts();
        return view;
    }

    @OnClick({R.id.ll_back, R.id.btn_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.btn_regist:
                // validateInput shows its own alert on failure, so an invalid form simply does
                // nothing more here.
                if (validateInput()) {
                    register();
                }
                break;
        }
    }


    private void initTexts() {
        arguments = getArguments();
        // Labels are set only when arguments exist; without them the title and captions keep
        // whatever the layout defines.
        if (arguments != null) {
            tvTitle.setText("用户注册");
            // Both captions pass the same argument 6 to AlignedTextUtils.align so they are
            // formatted alike.
            tvPassword.setText(AlignedTextUtils.align("登录密码", 6));
            tvRepeat.setText(AlignedTextUtils.align("重复登录密码", 6));
        }
    }

    private void register() {
        try {
            // An exception anywhere in this block, from a missing argument to key parsing or
            // encryption, lands in the catch below, so no request is sent and the user sees no
            // message.
            String mobilePhone = arguments.getString("MobilePhone");
            // The sign is taken over the plain texts before encryption, joined as phone, password,
            // repeat; for phone "13800000000" and both fields "abc123" it hashes
            // "13800000000abc123abc123".
            String sign = EncryptUtils.hash(mobilePhone + etPassword.getText().toString() +
                    etRepeat.getText().toString());
            String encrypt2 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdE" +
                    "UO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN" +
                    "/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB";
            // The embedded literal is parsed into the public key that encrypts both password
            // fields.
            RSAPublicKey publicKey = RSAUtils.getPublicKey(encrypt2);
            String password = RSAUtils.encrypt(publicKey, etPassword.getText().toString());
            // Each field is encrypted on its own, so the request carries two separate ciphertexts
            // even though validation already required them to be equal.
            String repeat = RSAUtils.encrypt(publicKey, etRepeat.getText().toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PhoneNumber", mobilePhone);
            jsonObject.put("Password", password);
            jsonObject.put("ConfirmPassword", repeat);
            jsonObject.put("Sign", sign);
            // The loading indicator is shown before the request; each callback below takes it down
            // first.
            hostActivity.showLoading();
            HttpClient.getInstance(hostActivity).post("register.do", "register", jsonObject.toJSONString(),
                    new HttpClient.Callback() {
                @Override
                public void onSuccess(Object object) {
                    hostActivity.dismissLoading();
                    // ResponseUtil.isSuccess decides the outcome; on a non-success response
                    // nothing further happens here.
                    if (ResponseUtil.isSuccess(hostActivity, object)) {
                        AlertUtil.showAlert(hostActivity, "注册", "注册成功", "", "确定",
                                new AlertUtil.CallBack() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                // Confirming closes the host activity, ending the registration
                                // flow.
                                hostActivity.finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Object object) {
                    // A failure only removes the loading indicator; no message is shown from this
                    // code.
                    hostActivity.hideLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its alert; true only when
     * both pass. The hint asks for 6-20 digits or letters, but the rule itself is
     * CheckUtil.isValidPassword. Example: a valid password with a different repeat passes the
     * first check and fails the second.
     */
    private boolean validateInput() {
        boolean result = false;
        if (!CheckUtil.isValidPassword(etPassword.getText().toString())) {
            AlertUtil.showAlert(hostActivity, "提示", "请输入6-20位数字,字母或组合", "");
        } else if (!CheckUtil.isEqual(etPassword.getText().toString(), etRepeat.getText().toString())) {
            AlertUtil.showAlert(hostActivity, "提示", "两次输入密码不一致", "");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onActivityReady(BaseActivity activity, String tag, String parameters, ActionCallback callback) {

    }
}

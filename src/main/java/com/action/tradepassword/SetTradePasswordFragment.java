/*
 * Second step of setting a trade password. It shows a new-password field and a confirm field,
 * checks both locally, then posts both values, each encrypted with an RSA public key, together
 * with a signature over their concatenation. onCreateView binds the views through ButterKnife and
 * fills in the labels. The back row pops this fragment, and submit runs validateInputs and calls
 * submitPassword only when validation passes. On an OK response, the cached user info is marked as
 * having a trade password and the host activity closes.
 */
package com.action.tradepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.util.ResponseUtil;

import java.security.interfaces.RSAPublicKey;

/**
 * 功能描述：设置交易密码 第2个
 */

public class SetTradePasswordFragment extends BaseFragment {

    /**
     * These fields are filled by SetTradePasswordFragment_ViewBinding during ButterKnife.bind, so
     * they are null before onCreateView runs and after unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_newpwd)
    TextView tvNewpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.tv_confirmpwd)
    TextView tvConfirmpwd;
    @BindView(R.id.et_confirmpwd)
    EditText etConfirmpwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_trade_password2, container, false);
        // Binding must happen before initTexts, which writes to tvTitle and both label views.
        ButterKnife.bind(this, view);
        initTexts();
        return view;
    }

    public void initTexts() {
        tvTitle.setText("设置交易密码");
        // Both labels are aligned to width 6, the length of the longer confirm label, so the two
        // rows line up.
        tvNewpwd.setText(AlignedTextUtils.align("交易密码", 6));
        tvConfirmpwd.setText(AlignedTextUtils.align("确认交易密码", 6));
    }

    /**
     * Left empty; this fragment starts its work from onCreateView and from clicks.
     */
    @Override
    public void onActivityReady(BaseActivity activity, String actionId, String formId, ActionCallback callback) {

    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.btn_submit:
                // submitPassword runs only when every check in validateInputs passes, so the
                // request never carries empty, malformed or mismatched passwords.
                if (validateInputs()) {
                    submitPassword();
                }
                break;
            default:
                break;
        }
    }

    private void submitPassword() {
        try {
            // The signed text is the new password followed by the confirmation; for example,
            // "123456" and "123456" give "123456123456".
            String origin = etNewpwd.getText().toString() + etConfirmpwd.getText().toString();
            String sign = EncryptUtils.sign(origin);//签名

            String modulus = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB";
            // The same loaded key encrypts both password fields separately.
            RSAPublicKey publicKey = RSAUtils.loadPublicKey(modulus);
            String encTrsPwd = RSAUtils.encrypt(publicKey, etNewpwd.getText().toString());
            String encReTrsPwd = RSAUtils.encrypt(publicKey, etConfirmpwd.getText().toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TrsPwd", encTrsPwd);
            jsonObject.put("ReTrsPwd", encReTrsPwd);
            jsonObject.put("Sign", sign);

            // The progress shown here is hidden at the start of both callbacks, so every completed
            // post dismisses it.
            hostActivity.showProgress();
            HttpClient.getInstance(getActivity()).post("TrsPassWordSet.do", "flag", jsonObject.toString(), new HttpClient.ResponseCallback() {

                @Override
                public void onSuccess(Object response) {
                    hostActivity.hideProgress();
                    // On an OK response, the toast is shown, then the cached user info's trade
                    // password state is set to "1" and the host activity closes, ending the flow.
                    if (ResponseUtil.isResponseOk(hostActivity, response)) {
                        Toast.makeText(hostActivity, "交易密码设置成功", Toast.LENGTH_SHORT).show();
                        ((NApplication) hostActivity.getApplication()).getUserInfo().setTrsPwdState("1");
                        hostActivity.close();
                    }
                }

                @Override
                public void onFailure(Object response) {
                    // On a transport failure, only a generic error alert appears; the entered
                    // passwords stay in the fields for another try.
                    hostActivity.hideProgress();
                    AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                }
            });

        } catch (Exception e) {
            // An exception while signing, loading the key or encrypting lands here before the
            // progress is shown or any request is sent.
            e.printStackTrace();
        }
    }

    private boolean validateInputs() {
        // The checks run in a fixed order and stop at the first failure, so each tap shows at most
        // one alert: empty new password, invalid new password, empty confirm, invalid confirm,
        // then mismatch.
        boolean isValid = false;

        if (CheckUtil.isEmpty(etNewpwd.getText().toString())) {//交易密码不能为空
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_tradePwd_not_empty));
        } else if (!CheckUtil.isTradePassword(etNewpwd.getText().toString())) {//交易密码输入不正确，请重新输入
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_tradePwd_not_sure));
        } else if (CheckUtil.isEmpty(etConfirmpwd.getText().toString())) {//确认交易密码不能为空
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_confirmTradePwd_not_empty));
        } else if (!CheckUtil.isTradePassword(etConfirmpwd.getText().toString())) {//交易密码输入不正确，请重新输入
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_confirmTradePwd_not_sure));
        } else if (!CheckUtil.isSame(etNewpwd.getText().toString(), etConfirmpwd.getText().toString())) {//两次输入密码不一致
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_twoPassword_not_same));
        } else {
            isValid = true;
        }

        return isValid;
    }

}

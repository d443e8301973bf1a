/*
 * Lets the user change the trade password by typing the old password, a new one and the new one
 * again. onCreateView binds the views with ButterKnife and then sets the labels. A tap on submit
 * runs validateInput, and only when every rule passes does submitPassword hash the three plain
 * entries into a sign, RSA-encrypt each entry with an embedded public key and post all four values
 * as JSON. A loading indicator is shown before the post and hidden in both callbacks; a success
 * reply shows a toast and closes the host activity, while the back row pops this fragment instead.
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
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.util.ResponseUtil;

import java.security.interfaces.RSAPublicKey;

/**
 * 修改交易密码
 */
public class ModifyTradePasswordFragment extends BaseFragment {

    /**
     * Views filled in by ButterKnife.bind in onCreateView and set back to null by the binding's
     * unbind, so they may only be used between those two calls.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oldpwd)
    TextView tvOldpwd;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_newpwd)
    TextView tvNewpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.tv_confirm_pwd)
    TextView tvConfirmPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_trade_password, container, false);
        // Binding has to come before initViews, because initViews writes to the bound TextViews,
        // which are still null until this call.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    public void initViews() {

        tvTitle.setText("修改交易密码");
        // Each label is padded by alignText to a width of five characters so the three labels line
        // up; five is the length of the longest one, "确认新密码".
        tvOldpwd.setText(AlignedTextUtils.alignText("原密码", 5));
        tvNewpwd.setText(AlignedTextUtils.alignText("新密码", 5));
        tvConfirmPwd.setText(AlignedTextUtils.alignText("确认新密码", 5));

    }

    /**
     * Does nothing here; all setup for this screen happens in onCreateView.
     */
    @Override
    public void onActivityReady(BaseActivity activity, String actionId, String parameter, ActionCallback callback) {

    }

    /**
     * 验证输入
     */
    private boolean validateInput() {

        // The checks form a single else-if chain, so at most one message is shown per tap and only
        // the first failing rule is reported; result stays false unless the final else is reached.
        boolean result = false;

        // The order is: old empty, old format, new empty, new format, confirm empty, confirm
        // format, new differs from confirm, new equals old. For example, with all three entries
        // "abc12345" and well formed, the first seven checks pass and the last one reports
        // err_twoPassword_same.
        if (CheckUtil.isEmpty(etOldpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_oldPwd_not_empty));
        } else if (!CheckUtil.isValidPassword(etOldpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_oldPwd_not_sure));
        } else if (CheckUtil.isEmpty(etNewpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_newPwd_not_empty));
        } else if (!CheckUtil.isValidPassword(etNewpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_newPwd_not_sure));
        } else if (CheckUtil.isEmpty(etConfirmPwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_confirmNewPwd_not_empty));
        } else if (!CheckUtil.isValidPassword(etConfirmPwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_confirmNewPwd_not_sure));
        } else if (!CheckUtil.isEqual(etNewpwd.getText().toString(), etConfirmPwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_twoPassword_not_same));
        } else if (CheckUtil.isEqual(etNewpwd.getText().toString(), etOldpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_twoPassword_same));
        } else {
            result = true;
        }

        return result;

    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onClick(View view) {
        // Back pops the fragment. Submit sends only when validateInput returns true, so bad input
        // shows a message and makes no network request.
        switch (view.getId()) {
            case R.id.ll_back:
                this.popFragment();
                break;
            case R.id.btn_submit:
                if (validateInput()) {
                    submitPassword();
                }
                break;
        }
    }

    /**
     * 提交密码到服务器
     */
    private void submitPassword() {

        try {

            String oldPwd = this.etOldpwd.getText().toString();
            String newPwd = this.etNewpwd.getText().toString();
            String confirmNewPwd = etConfirmPwd.getText().toString();

            // The sign is taken over the plain old, new and confirm strings joined in that order.
            // It is computed before the lines below overwrite the same variables with their
            // encrypted form.
            String sign = EncryptUtils.hash(oldPwd + newPwd + confirmNewPwd);

            // The key is parsed again on every submit. A parse or encryption failure jumps to the
            // catch block below before the loading indicator is shown, so nothing is posted.
            RSAPublicKey publicKey = RSAUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB");

            oldPwd = RSAUtils.encrypt(publicKey, oldPwd);
            newPwd = RSAUtils.encrypt(publicKey, newPwd);
            confirmNewPwd = RSAUtils.encrypt(publicKey, confirmNewPwd);

            JSONObject dataJsonObj = new JSONObject();
            // These four key names make up the request body; renaming any of them changes what the
            // server receives.
            dataJsonObj.put("Oldpwd", oldPwd);
            dataJsonObj.put("Newpwd", newPwd);
            dataJsonObj.put("Repwd", confirmNewPwd);
            dataJsonObj.put("Sign", sign);

            // The indicator is shown only after the JSON is fully built. Both callbacks below hide
            // it, so every path that shows it also hides it.
            hostActivity.showLoading();

            // Posts to "TrsPassWordModify.do" with the tag "TrsPassWordModify"; the reply arrives
            // in exactly one of the two callbacks.
            HttpClient.getInstance(getActivity()).post("TrsPassWordModify.do", "TrsPassWordModify", dataJsonObj.toString(), new HttpClient.Callback() {
                @Override
                public void onSuccess(Object data) {
                    hostActivity.hideLoading();
                    // ResponseUtil.isSuccess decides from the reply data whether the change went
                    // through. Only then does the toast appear and the host activity close;
                    // otherwise the screen stays open with the fields as typed.
                    if (ResponseUtil.isSuccess(hostActivity, data)) {

                        Toast.makeText(hostActivity, "修改成功", Toast.LENGTH_SHORT).show();
                        hostActivity.close();
                    }

                }

                @Override
                public void onFailure(Object data) {
                    hostActivity.hideLoading();
                    // On a transport failure the generic err_response message is shown and the
                    // typed passwords stay in the fields, so the user can tap submit again.
                    AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                }
            });


        } catch (Exception e) {
            // Any exception from hashing, key parsing, encryption or JSON building is printed to
            // the log, and the method returns without posting.
            e.printStackTrace();
        }

    }
}

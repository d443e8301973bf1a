/*
 * Changes the login password. The screen labels three password fields, checks them locally on
 * submit, and posts the RSA-encrypted old, new and confirmation values with a digest signature to
 * PassWordModify.do. ButterKnife binds the views and the click handler in onCreateView, and the
 * returned Unbinder is released in onDestroyView. submitPassword runs only after validateInput
 * passes every rule. A response accepted by ResponseUtil clears the login flag and the stored
 * user, then starts MainActivity, so the user signs in again with the new password.
 */
package com.action.loginpassword;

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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.EncryptUtils;
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.util.ResponseUtil;

import java.security.interfaces.RSAPublicKey;

public class ModifyLoginPasswordFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oldpwd)
    TextView tvOldpwd;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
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

    /**
     * Kept so that onDestroyView can drop the view references. It is nulled after use because a
     * second unbind on the same binding throws.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_login_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        initLabels();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void initLabels() {
        tvTitle.setText("修改登录密码");
        // All three labels use 5, the character count of the longest label, 确认新密码.
        tvOldpwd.setText(AlignedTextUtils.align("原密码", 5));
        tvNewpwd.setText(AlignedTextUtils.align("新密码", 5));
        tvConfirmpwd.setText(AlignedTextUtils.align("确认新密码", 5));
    }

    @Override
    public void onActivityReady(BaseActivity activity, String s, String s1, ActionCallback actionCallback) {
    }

    /**
     * 对输入框的数据进行校验，通过为true，不通过为false
     */
    public boolean validateInput(){

        // Rules are checked in order and only the first failure is shown, after which the method
        // returns false. The order is: each field empty or failing CheckUtil.isPassword (old, then
        // new, then confirm), then new must equal confirm, then new must differ from old. Example:
        // old, new and confirm all "abc123" passes every earlier rule if isPassword accepts it and
        // stops at the last, showing err_twoPassword_same.
        if (CheckUtil.isEmpty(etOldpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_oldPwd_not_empty));
        } else if(!CheckUtil.isPassword(etOldpwd.getText().toString())){
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_oldPwd_not_sure));
        } else if(CheckUtil.isEmpty(etNewpwd.getText().toString())) {
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_newPwd_not_empty));
        } else if(!CheckUtil.isPassword(etNewpwd.getText().toString())){
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_newPwd_not_sure));
        } else if(CheckUtil.isEmpty(etConfirmpwd.getText().toString())){
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_confirmNewPwd_not_empty));
        } else if(!CheckUtil.isPassword(etConfirmpwd.getText().toString())){
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_confirmNewPwd_not_sure));
        } else if(!CheckUtil.isEqual(etNewpwd.getText().toString(),etConfirmpwd.getText().toString())){
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_twoPassword_not_same));
        } else if(etOldpwd.getText().toString().equals(etNewpwd.getText().toString())){
            AlertUtil.showMessage(getActivity(),hostActivity.getResources().getString(R.string.err_twoPassword_same));
        } else {
            return true;
        }
        // Reached from every failing branch, after its message has been shown.
        return false;
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回事件
                popFragment();
                break;
            case R.id.btn_submit:
                //提交事件
                if (validateInput()) {
                    submitPassword();
                }
                break;
        }
    }

    /**
     * 修改执行请求
     */
    private void submitPassword() {
        try{
            String oldPwd = etOldpwd.getText().toString();
            String newPwd = etNewpwd.getText().toString();
            String actPwd = etConfirmpwd.getText().toString();

            // The signed value is the three plaintext passwords joined without separators in old,
            // new, confirm order. For example, "a1", "b2", "b2" gives the digest of "a1b2b2", so
            // the order is part of the signature.
            String sign =EncryptUtils.digest(oldPwd+newPwd+actPwd);

            // The public key is parsed from the embedded Base64 string, and each password is
            // encrypted with it separately.
            RSAPublicKey keyStr = RSAUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB");
            String newPwdRsaEncrypt=RSAUtils.encrypt(keyStr, newPwd);
            String oldPwdRsaEncrypt=RSAUtils.encrypt(keyStr, oldPwd);
            String actPwdRsaEncrypt=RSAUtils.encrypt(keyStr, actPwd);

            // Oldpwd, Newpwd, Repwd and Sign are the keys of the request body posted to
            // PassWordModify.do.
            JSONObject object = new JSONObject();
            object.put("Oldpwd",oldPwdRsaEncrypt);
            object.put("Newpwd",newPwdRsaEncrypt);
            object.put("Repwd",actPwdRsaEncrypt);
            object.put("Sign",sign);

            // Both callbacks call hideLoading first, pairing with this call.
            hostActivity.showLoading();
            HttpClient.getInstance(getActivity()).post("PassWordModify.do", 0, object.toString(), new HttpClient.Callback() {
                @Override
                public void onSuccess(Object o) {

                    hostActivity.hideLoading();
                    // When ResponseUtil does not accept the response, the user stays on this
                    // screen with the fields unchanged.
                    if(ResponseUtil.isResponseOk(hostActivity, o)) {
                        // The login flag and the stored UserInfo are cleared before MainActivity
                        // starts, so the old session is not reused.
                        AppConfig.isLogin = false;
                        NApplication application = (NApplication) hostActivity.getApplication();
                        application.setUserInfo((UserInfo) null);
                        Toast.makeText(hostActivity, "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                        hostActivity.startPage(MainActivity.class, null);
                    }
                }

                @Override
                public void onFailure(Object o) {
                    hostActivity.hideLoading();
                    // Fields keep their values, so the user can submit again after the generic
                    // retry message.
                    AlertUtil.showMessage(hostActivity,"系统异常，请稍候再试");
                }
            });

        } catch (Exception e){
            // Exceptions from digesting, key parsing or encryption end here: they are printed and
            // no request is sent.
            e.printStackTrace();
        }
    }

}

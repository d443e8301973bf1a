/*
 * Sets a new login password for the phone number passed in the fragment's arguments under
 * "MobilePhone". initViews stores getArguments in a field, and submitReset later reads the phone
 * number from it. On submit, validateInput checks the two fields locally. Then the phone number,
 * the RSA-encrypted password and confirmation, and a digest signature are posted to
 * PassWordSet.do. A response accepted by ResponseUtil clears the login flag and starts
 * MainActivity.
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

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.MainActivity;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.EncryptUtils;
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.util.ResponseUtil;

import java.security.interfaces.RSAPublicKey;

public class ResetLoginPasswordResetFragment extends BaseFragment {
    /**
     * Set in initViews and read by submitReset for the "MobilePhone" value.
     */
    private Bundle arguments;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_loginpwd)
    TextView tvLoginpwd;
    @BindView(R.id.et_loginpwd)
    EditText etLoginpwd;
    @BindView(R.id.tv_confirmpwd)
    TextView tvConfirmpwd;
    @BindView(R.id.et_confirmpwd)
    EditText etConfirmpwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_reset_login_password2, container, false);
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    public void initViews(){
        // 1.获取页面传值
        arguments = getArguments();

        // Without arguments, the title and labels keep whatever text the layout gives them.
        if(arguments != null){
            // 4.拼装页面字段
            tvTitle.setText("重置登录密码");
            //对齐label,即TextView
            tvLoginpwd.setText(AlignedTextUtils.align("登录密码", 6));
            // Both labels use 6, the character count of this longer label.
            tvConfirmpwd.setText(AlignedTextUtils.align("确认登录密码", 6));
        }

    }

    /**
     * 所有监听事件
     */
    @Override
    public void onActivityReady(BaseActivity activity, String s, String s1, ActionCallback actionCallback) {
    }

    /**
     * 登录验证
     */
    public boolean validateInput(){

        // Rules are checked in order and only the first failure is shown, as a dialog with a
        // title, a detail text and a 确定 button. The order is: password empty, password format,
        // confirmation empty, confirmation format, then the two must match. Example: two different
        // values that both pass isPassword fail only at the last rule. There is no comparison with
        // an old password here.
        if (CheckUtil.isEmpty(etLoginpwd.getText().toString())) {
            AlertUtil.showDialog(getActivity(),
                    hostActivity.getResources().getString(R.string.err_loginPwd_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_loginPwd),
                    "确定");
        } else if(!CheckUtil.isPassword(etLoginpwd.getText().toString())){
            AlertUtil.showDialog(getActivity(),
                    hostActivity.getResources().getString(R.string.err_loginPwd_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_loginPwd),
                    "确定");
        } else if(CheckUtil.isEmpty(etConfirmpwd.getText().toString())) {
             AlertUtil.showDialog(getActivity(),
                     hostActivity.getResources().getString(R.string.err_confirmLoginPwd_not_empty),
                     hostActivity.getResources().getString(R.string.err_enter_confirmLoginPwd),
                     "确定");
        } else if(!CheckUtil.isPassword(etConfirmpwd.getText().toString())){
            AlertUtil.showDialog(getActivity(),
                    hostActivity.getResources().getString(R.string.err_confirmLoginPwd_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_confirmLoginPwd),
                    "确定");
        } else if(!CheckUtil.isEqual(etLoginpwd.getText().toString(),etConfirmpwd.getText().toString())){
            // The mismatch dialog reuses err_enter_sure_confirmLoginPwd as its detail text.
            AlertUtil.showDialog(getActivity(),
                    hostActivity.getResources().getString(R.string.err_twoPassword_not_same),
                    hostActivity.getResources().getString(R.string.err_enter_sure_confirmLoginPwd),
                    "确定");
        } else {
            return true;
        }
        return false;
    }


    /**
     * 按钮监听事件
     */
    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                 // 返回事件
                 popFragment();
                 break;
            case R.id.btn_submit:
                 // 提交事件
                 if (validateInput()) {
                     submitReset();
                 }
                break;
        }
    }

    /**
     * 提交重置
     */
    private void submitReset() {
        try{
            // Read from the arguments captured in initViews; the same key is read again for the
            // request body below.
            String phoneNumber = arguments.getString("MobilePhone");
            String newPwd = etLoginpwd.getText().toString();
            String actPwd = etConfirmpwd.getText().toString();

            // The signed value is phone number, new password and confirmation joined without
            // separators, in that order. A missing "MobilePhone" value would enter the digest as
            // the text "null", because of Java string concatenation.
            String sign =EncryptUtils.digest(phoneNumber+newPwd+actPwd);

            // Same embedded key as the modify screen; each password is encrypted with it
            // separately.
            RSAPublicKey keyStr = RSAUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB");
            String newPwdRsaEncrypt=RSAUtils.encrypt(keyStr, newPwd);
            String actPwdRsaEncrypt=RSAUtils.encrypt(keyStr, actPwd);

            // PhoneNumber, Newpwd, Repwd and Sign are the keys of the request body posted to
            // PassWordSet.do.
            JSONObject object = new JSONObject();
            object.put("PhoneNumber",arguments.getString("MobilePhone"));
            object.put("Newpwd",newPwdRsaEncrypt);
            object.put("Repwd",actPwdRsaEncrypt);
            object.put("Sign",sign);

            // Both callbacks call hideLoading first, pairing with this call.
            hostActivity.showLoading();
            HttpClient.getInstance(getActivity()).post("PassWordSet.do", "loginReset", object.toString(), new HttpClient.Callback() {
                @Override
                public void onSuccess(Object o) {

                    hostActivity.hideLoading();
                    if(ResponseUtil.isResponseOk(hostActivity, o)) {
                        // Clearing the login flag before MainActivity starts sends the user back
                        // to sign in with the new password.
                        AppConfig.isLogin = false;

                        NApplication application = (NApplication) hostActivity.getApplication();
                        Toast.makeText(hostActivity, "重置登录密码成功,请重新登录", Toast.LENGTH_SHORT).show();
                        hostActivity.startPage(MainActivity.class, null);
                    }
                }

                @Override
                public void onFailure(Object o) {
                    hostActivity.hideLoading();
                    // Fields keep their values, so the user can submit again after the generic
                    // retry message.
                    AlertUtil.showMessage(hostActivity,"系统异常,请稍后再试");
                }
            });

        } catch (Exception e){
            // Exceptions from reading arguments, digesting or encrypting end here: they are
            // printed and no request is sent.
            e.printStackTrace();
        }
    }
}

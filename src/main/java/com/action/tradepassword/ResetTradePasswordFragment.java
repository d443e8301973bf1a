/*
 * Sets a new trade password, entered once and then confirmed, without asking for the old one;
 * ResetTradePasswordSmsFragment pushes this screen after its SMS code is accepted. Tapping submit
 * runs validateInput, which shows a dialog for the first rule that fails. When every rule passes,
 * submitPassword RSA-encrypts both entries with an embedded public key and posts them as JSON. A
 * loading indicator is shown before the post and hidden in both callbacks.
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
import com.melvitix.jhsmk.ui.util.RSAUtils;

import java.security.interfaces.RSAPublicKey;

/**
 * 重置交易密码
 */
public class ResetTradePasswordFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tradepwd)
    TextView tvTradepwd;
    @BindView(R.id.et_tradepwd)
    EditText etTradepwd;
    @BindView(R.id.tv_confirmpwd)
    TextView tvConfirmpwd;
    @BindView(R.id.et_confirmpwd)
    EditText etConfirmpwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_trade_password2, container, false);
        // Binding must run before initViews, which writes to the bound TextViews.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    public void initViews() {
        tvTitle.setText("重置交易密码");
        // Both labels are padded to a width of six characters, the length of the longer one,
        // "确认交易密码", so their edges line up.
        tvTradepwd.setText(AlignedTextUtils.alignText("交易密码", 6));
        tvConfirmpwd.setText(AlignedTextUtils.alignText("确认交易密码", 6));
    }

    /**
     * Does nothing here; the screen is set up entirely in onCreateView.
     */
    @Override
    public void onActivityReady(BaseActivity activity, String actionId, String parameter, ActionCallback callback) {

    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onClick(View view) {
        // Back pops this fragment. Submit posts only after validateInput has passed.
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.btn_submit:
                if (validateInput()) {
                    submitPassword();
                }
                break;
        }
    }

    /**
     * 验证输入
     */
    public boolean validateInput() {

        // An else-if chain that checks, in order: trade password empty, its format, confirmation
        // empty, its format, then whether the two match. Each failure opens a dialog built from
        // two resource strings and the button text "确定". For example, "a1b2c3d4" and "a1b2c3d5",
        // both well formed, fail only at the last step with err_twoPassword_not_same. There is no
        // comparison with an old password here.
        boolean result = false;

        if (CheckUtil.isEmpty(etTradepwd.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_tradePwd_not_empty), hostActivity.getResources().getString(R.string.err_enter_tradePwd),"确定");
        } else if (!CheckUtil.isValidPassword(etTradepwd.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_tradePwd_not_sure), hostActivity.getResources().getString(R.string.err_enter_sure_tradePwd),"确定");
        } else if (CheckUtil.isEmpty(etConfirmpwd.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_confirmTradePwd_not_empty), hostActivity.getResources().getString(R.string.err_enter_confirmTradePwd),"确定");
        } else if (!CheckUtil.isValidPassword(etConfirmpwd.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_confirmTradePwd_not_sure), hostActivity.getResources().getString(R.string.err_enter_sure_confirmPwd), "确定");
        } else if (!CheckUtil.isEqual(etTradepwd.getText().toString(),etConfirmpwd.getText().toString())){
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_twoPassword_not_same), hostActivity.getResources().getString(R.string.err_enter_sure_confirmTradePwd), "确定");
        }else {
            result = true;
        }
        return result;
    }

    /**
     * 提交新密码至服务器
     */
    private void submitPassword() {

        try {
            // A failure to parse the key or to encrypt goes to the catch block before the loading
            // indicator is shown, so no request is made.
            RSAPublicKey publicKey = RSAUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB");

            // Each entry is encrypted on its own with the same key. Unlike the modify screen, no
            // sign is added.
            String tradePwd = RSAUtils.encrypt(publicKey, etTradepwd.getText().toString());
            String confirmPwd = RSAUtils.encrypt(publicKey, etConfirmpwd.getText().toString());
            JSONObject dataJsonObj = new JSONObject();
            dataJsonObj.put("tradepwd", tradePwd);
            dataJsonObj.put("confirmpwd", confirmPwd);

            // The loading indicator is hidden in both callbacks below.
            hostActivity.showLoading();

            HttpClient.getInstance(getActivity()).post("xxx.do", 0, dataJsonObj.toString(), new HttpClient.Callback() {
                @Override
                public void onSuccess(Object data) {
                    hostActivity.hideLoading();
                }

                @Override
                public void onFailure(Object data) {
                    hostActivity.hideLoading();
                }
            });


        } catch (Exception e) {
            // Exceptions are only printed to the log, and the method returns without posting.
            e.printStackTrace();
        }

    }

}

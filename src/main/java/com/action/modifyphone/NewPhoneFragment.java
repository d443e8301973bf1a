/*
 * Lets the user change the registered phone number by entering a new number, an SMS code and the
 * login password, then sends them to the server. While no countdown is running, typing in the
 * number field makes the get-code button clickable only if the number passes
 * CheckUtil.isPhoneNumber. Pressing that button requests a code and switches the SmsTimer display.
 * Submit validates the number and the code, signs the request and RSA-encrypts the password, and a
 * successful reply leads to a confirm dialog that clears the stored user and token and opens
 * MainActivity. The smsTimer built in initViews is shared by the click handler, the request
 * callbacks, the text watcher and onDestroyView.
 */
package com.action.modifyphone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.alibaba.fastjson.JSON;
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
import com.melvitix.jhsmk.ui.util.SmsTimer;

public class NewPhoneFragment extends BaseFragment{
    /**
     * initViews must run before any of this field's users, since all of them read it without a
     * null check.
     */
    private SmsTimer smsTimer;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_newphone)
    TextView tvNewphone;
    @BindView(R.id.et_newphone)
    EditText etNewphone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_get_sms)
    Button btnGetSms;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView =inflater.inflate(R.layout.fragment_modify_register_phone2,container,false);

        ButterKnife.bind(this,contentView);

        initViews();

        return contentView;
    }

    @Override
    public void onActivityReady(BaseActivity baseActivity, String s, String s1, ActionCallback actionCallback) {

    }

    public void initViews(){
        tvTitle.setText("修改注册手机号");
        tvNewphone.setText(AlignedTextUtils.alignText("新手机号",4));
        tvSms.setText(AlignedTextUtils.alignText("验证码",4));
        tvPwd.setText(AlignedTextUtils.alignText("登录密码",4));

        // The button starts unclickable and stays that way until the watcher sees a number that
        // passes the format check.
        btnGetSms.setClickable(false);
        smsTimer = new SmsTimer(btnGetSms, 60000, 1000);
        // These are the same blue and grey colours the watcher uses for the clickable and
        // unclickable states.
        smsTimer.setFinishedTextColor(getResources().getColor(R.color.text_blue));
        smsTimer.setSendingTextColor(getResources().getColor(R.color.text_grey));

        // The watcher is attached last, after smsTimer exists, because onTextChanged reads it.
        etNewphone.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled while btnGetSms still belongs to a live view, before the
        // superclass tears the view down.
        smsTimer.cancelCountdown();
        super.onDestroyView();
    }

    /**
     * Checks the new number and then the SMS code, each for emptiness before format. The first
     * failure shows one alert from string resources and returns false.
     */
    public boolean validateInputs() {
        //新手机号
        if (CheckUtil.isEmpty(etNewphone.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_newPhone_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_newPhone), "确定");
            return false;
        }
        if (!CheckUtil.isPhoneNumber(etNewphone.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_newPhone_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_newPhone), "确定");
            return false;
        }

        //验证码
        if (CheckUtil.isEmpty(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_sms_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_sms), "确定");
            return false;
        }
        if (!CheckUtil.isSmsCode(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_sms_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_sms), "确定");
            return false;
        }

        return true;
    }
    @OnClick({R.id.ll_back, R.id.btn_get_sms, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.btn_get_sms:    //获取验证码
                // requestSms only sends the request. showSending runs right away without waiting
                // for the reply, and the callbacks later either start or cancel the countdown.
                requestSms();
                smsTimer.showSending();
                break;
            case R.id.btn_submit:    //提交
                if (validateInputs()) {
                    submitNewPhone();
                }
                break;
        }
    }

    /**
     * Builds a JSON body with the number, the code, the encrypted password and a signature, then
     * posts it to UpdatePhoneNumber.do while the host shows a loading indicator. Any exception
     * while building or sending is caught and only printed, so the page is left as it was.
     */
    private void submitNewPhone(){
        try{
            String phoneNum = etNewphone.getText().toString();
            String phoneCode = etSms.getText().toString();
            String password = etPwd.getText().toString();

            // The digest covers the plain number followed by the plain password. For example,
            // number 13800000000 with password abc digests the string 13800000000abc.
            String sign = EncryptUtils.digest(phoneNum + password);

            // Only the encrypted form of the password goes into the body; the plain password is
            // used only for the signature above.
            String encodePwd = RSAUtils.encrypt(RSAUtils.getPublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB"),
                    password);

            JSONObject body = new JSONObject();
            body.put("PhoneNumber",phoneNum);
            body.put("Yzm",phoneCode);
            body.put("Password", encodePwd);
            body.put("Sign",sign);

            // hideLoading runs in both the success and failure callbacks, so the indicator clears
            // whichever way the request ends.
            hostActivity.showLoading();
            HttpClient.getInstance(getActivity()).post("UpdatePhoneNumber.do",0,body.toString(), new HttpClient.Callback() {
                @Override
                public void onSuccess(Object response) {
                    hostActivity.hideLoading();
                    // Only a reply that ResponseUtil accepts leads to the confirm dialog;
                    // otherwise nothing more happens in this callback.
                    if(ResponseUtil.isSuccess(hostActivity,response)){
                        JSON.parseObject(response.toString());
                        AlertUtil.showConfirm(hostActivity, "", "修改成功，请重新登录", "", "确认" , new AlertUtil.CallBack() {
                            @Override
                            public void onCancel() {}
                            @Override
                            public void onConfirm() {
                                ((NApplication) hostActivity.getApplication()).setUserInfo((UserInfo) null);
                                ((NApplication) hostActivity.getApplication()).setAuthToken("");
                                // Together with the cleared user info and empty token just above,
                                // this marks the session as logged out before MainActivity opens,
                                // as the dialog text asks the user to log in again.
                                AppConfig.isLogin=false;
                                hostActivity.startPage(MainActivity.class,null);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Object o) {
                    // A failure only hides the loading indicator; no alert is shown from this
                    // callback.
                    hostActivity.hideLoading();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the number currently in the field to GetYzm.do under the tag getSms. The number is not
     * validated again here.
     */
    private void requestSms() {
        JSONObject body = new JSONObject();
        body.put("PhoneNumber", etNewphone.getText().toString());

        HttpClient.getInstance(hostActivity).post("GetYzm.do", "getSms", body.toJSONString(),
                new HttpClient.Callback() {
                    @Override
                    public void onSuccess(Object o) {
                        JSONObject js = JSONObject.parseObject(o.toString());
                        // A reply that parses to null cancels the countdown and shows a generic
                        // data-error alert.
                        if (js == null) {
                            smsTimer.cancelCountdown();
                            AlertUtil.showAlert(hostActivity, "提示", "数据异常,请稍候再试", null);
                        } else if ("000000".equals(js.getString("_RejCode"))) {
                            smsTimer.start();
                            Toast.makeText(hostActivity,
                                    "短信验证码发送成功，请注意查收", Toast.LENGTH_SHORT).show();
                        } else {
                            smsTimer.cancelCountdown();
                        }
                    }

                    @Override
                    public void onFailure(Object o) {
                        // A network failure cancels the countdown and shows the err_response
                        // alert.
                        smsTimer.cancelCountdown();
                        AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                    }
                });
    }

    /**
     * Only onTextChanged does anything. While the countdown runs, typing leaves the button alone,
     * so editing the number cannot change its state mid-countdown. Otherwise a number that passes
     * isPhoneNumber makes the button clickable and blue, and any other text makes it unclickable
     * and grey.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This check is what keeps typing from overriding the countdown's control of the
            // button.
            if (!smsTimer.isRunning()) {
                if (CheckUtil.isPhoneNumber(charSequence.toString())) {
                    btnGetSms.setClickable(true);
                    btnGetSms.setTextColor(getResources().getColor(R.color.text_blue));
                } else {
                    btnGetSms.setClickable(false);
                    btnGetSms.setTextColor(getResources().getColor(R.color.text_grey));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
}

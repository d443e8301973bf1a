/*
 * Runs the first registration step. The user enters a phone number, requests an SMS code, ticks
 * the agreement box and submits, and the next step is then pushed with that phone number. A text
 * watcher enables the get-code button only for a valid number while no countdown is running, and
 * during the 60-second countdown it leaves the button to SmsTimer. sendSms starts or cancels the
 * countdown based on the server response, and submitRegister runs only after checkInput passes
 * every rule.
 */
package com.action.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.util.SmsTimer;

public class RegisterFirstFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_get_sms)
    Button btnGetSms;
    @BindView(R.id.iv_check_box)
    ImageView ivCheckBox;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;

    // 计时器
    private SmsTimer smsTimer;
    // 是否已阅读用户注册协议
    private boolean agreeChecked = false;

    /**
     * 手机号输入框监听
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // While the countdown runs, the watcher leaves the button untouched, so typing cannot
            // re-enable it mid-countdown.
            if (!smsTimer.isRunning()) {
                // A valid number makes the button clickable and blue; anything else makes it
                // unclickable and grey.
                if (CheckUtil.isPhoneNumber(s.toString())) {
                    btnGetSms.setClickable(true);
                    btnGetSms.setTextColor(getResources().getColor(R.color.text_blue));
                } else {
                    btnGetSms.setClickable(false);
                    btnGetSms.setTextColor(getResources().getColor(R.color.text_grey));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_regist_phone, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        tvTitle.setText("注册");
        tvPhone.setText(AlignedTextUtils.alignText("手机号", 4));
        tvSms.setText(AlignedTextUtils.alignText("验证码", 4));

        // 设置验证码计时器
        btnGetSms.setClickable(false);
        // 60000 ms in total with 1000 ms ticks, i.e. sixty one-second steps; blue marks the
        // finished state and grey the sending state.
        smsTimer = new SmsTimer(btnGetSms, 60000L, 1000L);
        smsTimer.setFinishedTextColor(getResources().getColor(R.color.text_blue));
        smsTimer.setSendingTextColor(getResources().getColor(R.color.text_grey));

        // 添加手机号输入框文本监听
        etPhone.addTextChangedListener(phoneWatcher);
    }

    @Override
    public void onActivityReady(BaseActivity activity, String from, String message, ActionCallback callback) {
    }

    @Override
    public void onDestroyView() {
        // Cancels any countdown before the view is destroyed; the null check covers a view that
        // never reached initView.
        if (smsTimer != null)
            smsTimer.cancelCountdown();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_back, R.id.tv_protocol, R.id.btn_get_sms,
            R.id.btn_next, R.id.iv_check_box})
    public void onClick(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.btn_get_sms:
                sendSms();
                // The sending state is shown straight away, before the server answers. sendSms's
                // callbacks then start the countdown on an ok response or cancel it otherwise.
                smsTimer.showSending();
                break;
            // 下一步
            case R.id.btn_next:
                // Registration is submitted only when all input rules pass.
                if (checkInput())
                    submitRegister();
                break;
            // 阅读注册服务协议
            case R.id.tv_protocol:
                // Opens the registration agreement through EventDispatcher with the "Web_Web"
                // action and these parameters as JSON; no callback is passed.
                JSONObject protocolPrams = new JSONObject();
                protocolPrams.put("ActionId", "Xieyi");
                protocolPrams.put("ActionName", "用户注册协议");
                protocolPrams.put("LoginType", "F");
                EventDispatcher.dispatch(hostActivity, "F", "Web_Web", protocolPrams.toJSONString(), null);
                break;

            // 勾选已阅读用户注册服务协议
            case R.id.iv_check_box:
                // Each tap flips agreeChecked and swaps the check-box image to match.
                if (agreeChecked) {
                    ivCheckBox.setImageResource(R.drawable.bg_check_box_normal);
                    agreeChecked = false;
                } else {
                    ivCheckBox.setImageResource(R.drawable.bg_check_box_selected);
                    agreeChecked = true;
                }
                break;
            case R.id.ll_back: popFragment(); break;
        }
    }

    // 发送验证码
    private void sendSms() {
        JSONObject params = new JSONObject();
        params.put("PhoneNumber", etPhone.getText().toString());
        HttpClient.getInstance(hostActivity).post("PreRegisterQry.do",
                "getSms",
                params.toJSONString(),
                new HttpClient.Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (ResponseUtil.isResponseOk(hostActivity, object))
                            smsTimer.start();
                        else
                            smsTimer.cancelCountdown();
                    }

                    @Override
                    public void onFailure(Object object) {
                        // A network failure cancels the countdown and shows the generic error
                        // string.
                        smsTimer.cancelCountdown();
                        AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                    }
                });
    }

    // 提交注册
    private void submitRegister() {
        JSONObject params = new JSONObject();
        params.put("PhoneNumber", etPhone.getText().toString());
        params.put("Yzm", etSms.getText().toString());
        // Reached only through btn_next after checkInput, which rejects an unticked box, so
        // IsAgree is "1" on this path.
        if (agreeChecked)
            params.put("IsAgree", "1");
        else
            params.put("IsAgree", "0");
        // The progress indicator shown here is hidden in both callbacks.
        hostActivity.showProgress();
        HttpClient.getInstance(hostActivity).post("YzmValidate.do",
                "register",
                params.toJSONString(), new HttpClient.Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        hostActivity.hideProgress();
                        // On an ok response, the next fragment is pushed with MobilePhone read
                        // from the field when the response arrives, not when the request was sent.
                        if (ResponseUtil.isResponseOk(hostActivity, object)) {
                            JSONObject response = JSONObject.parseObject(object.toString());
                            Bundle data = new Bundle();
                            data.putString("MobilePhone", etPhone.getText().toString());
                            RegisterSecondFragment secondFragment = new RegisterSecondFragment();
                            secondFragment.setArguments(data);
                            pushFragment(secondFragment, false);
                        }
                    }

                    @Override
                    public void onFailure(Object object) {
                        hostActivity.hideProgress();
                        AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                    }
                });
    }

    private boolean checkInput() {
        // Rules run in order: empty phone, phone format, verification code, then agreement. The
        // first failure shows its alert and returns false, so a bad phone number is reported even
        // when the code is also empty.
        if (CheckUtil.isEmpty(etPhone.getText().toString())) {
            AlertUtil.showAlert(hostActivity, "提示", "请输入手机号", "确认");
            return false;
        } else if (!CheckUtil.isPhoneNumber(etPhone.getText().toString())) {
            AlertUtil.showAlert(hostActivity, "提示", "手机号格式不正确", "确认");
            return false;
        } else if (!CheckUtil.isVerifyCode(etSms.getText().toString())) {
            AlertUtil.showAlert(hostActivity, "提示", "请输入验证码", "确认");
            return false;
        } else if (!agreeChecked) {
            AlertUtil.showAlert(hostActivity, "提示", "请先阅读并勾选用户注册协议", "确认");
            return false;
        } else
            return true;
    }
}

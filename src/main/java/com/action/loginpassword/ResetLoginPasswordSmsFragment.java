/*
 * Collects a phone number and an SMS code, asks the server to send the code, and then has the
 * server verify it before moving on to the next fragment. onCreateView binds the views and calls
 * initViews, which creates an SmsTimer for the get-code button and adds a watcher that turns that
 * button on only for a valid number while no countdown runs. onClick handles the three buttons:
 * back pops the fragment, get-code calls requestSms and then shows the sending state, and next
 * runs validateInputs before verifySms. When verification succeeds,
 * ResetLoginPasswordResetFragment is pushed with the phone number as its MobilePhone argument.
 */
package com.action.loginpassword;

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
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.util.SmsTimer;

/**
 * 重设登录密码 (1): 手机号与短信验证码校验
 */
public class ResetLoginPasswordSmsFragment extends BaseFragment {
    /**
     * These view fields are filled by ResetLoginPasswordSmsFragment_ViewBinding when onCreateView
     * calls ButterKnife.bind.
     */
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
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in initViews. The watcher, onClick, onDestroyView and both request callbacks
     * dereference it, so initViews must run before any of them.
     */
    private SmsTimer smsTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_reset_login_password1, container, false
        );
        // Binding must come first because initViews reads the bound views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the timer before the view hierarchy, including the button the timer was given,
        // is torn down.
        smsTimer.cancel();
        super.onDestroyView();
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        tvTitle.setText("\u91cd\u7f6e\u767b\u5f55\u5bc6\u7801");
        tvPhone.setText(AlignedTextUtils.alignText("\u624b\u673a\u53f7", 3));
        tvSms.setText(AlignedTextUtils.alignText("\u9a8c\u8bc1\u7801", 3));
        // 短信
        btnGetSms.setClickable(false);
        // The timer gets 60 * 1000 = 60000 and 1000, which read as milliseconds are a 60 s span in
        // 1 s steps. Together with the unclickable start just above, the get-code button stays off
        // until the phone watcher sees a valid number.
        smsTimer = new SmsTimer(btnGetSms, 60 * 1000L, 1000L);
        // Blue and grey are the same two colors the watcher uses for enabled and disabled, so the
        // timer states and watcher states look alike.
        smsTimer.setFinishedTextColor(getResources().getColor(R.color.text_blue));
        smsTimer.setSendingTextColor(getResources().getColor(R.color.text_grey));
        // 手机号
        etPhone.addTextChangedListener(phoneWatcher);
    }

    /**
     * Overrides the BaseFragment hook with an empty body, so nothing passed through this call is
     * used here.
     */
    @Override
    public void onActivityReady(BaseActivity hostActivity, String panelId, String key, ActionCallback callback) {

    }

    // ------------------------------ 判空检验 ------------------------------ //

    /**
     * 计时器未运行时, 根据手机号是否有效切换获取验证码按钮状态
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skipped while the timer runs, so editing the number during a countdown does not
            // change the button.
            if (!smsTimer.isRunning()) {
                // Checked on every keystroke. Deleting one digit from a valid number makes the
                // button unclickable and grey again.
                if (CheckUtil.isValidPhone(s.toString())) {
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

    /**
     * 判断输入有效性
     *
     * @return 输入有效时为 true
     */
    public boolean validateInputs() {
        // Checks run in a fixed order: phone empty, phone format, code empty, code format. Only
        // the first failure is shown as an alert, and true comes back only when all four pass. For
        // example, a valid phone number with an empty code shows the empty-code alert and returns
        // false.
        boolean valid = false;
        if (CheckUtil.isEmpty(etPhone.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_phone_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_phone),
                    "\u786e\u5b9a");
        } else if (!CheckUtil.isValidPhone(etPhone.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_phone_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_phone),
                    "\u786e\u5b9a");
        } else if (CheckUtil.isEmpty(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_sms_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_sms),
                    "\u786e\u5b9a");
        } else if (!CheckUtil.isValidSmsCode(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_sms_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_sms),
                    "\u786e\u5b9a");
        } else {
            valid = true;
        }
        return valid;
    }

    // ------------------------------ 按钮点击事件 ------------------------------ //

    @OnClick({R.id.ll_back, R.id.btn_get_sms, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.btn_get_sms:
                // requestSms only starts the request. showSending runs at once, before any reply.
                // The callback later calls start on success or cancelCountdown on any other
                // outcome.
                requestSms();
                smsTimer.showSending();
                break;
            case R.id.btn_next:
                // No request is sent unless the local checks pass. validateInputs has already
                // shown its own alert when they fail.
                if (validateInputs()) {
                    verifySms();
                }
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestSms() {
        // The number is not checked again here. The watcher keeps this button clickable only for a
        // valid number while no countdown runs.
        JSONObject params = new JSONObject();
        params.put("PhoneNumber", etPhone.getText().toString());
        HttpClient.getInstance(hostActivity).post("GetYzm.do", "getSms", params.toString(),
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // A reply that isResponseOk rejects is handled like a failed call: the
                        // countdown is cancelled.
                        if (ResponseUtil.isResponseOk(hostActivity, data)) {
                            smsTimer.start();
                        } else {
                            smsTimer.cancelCountdown();
                        }
                    }

                    @Override
                    public void onFailure(Object error) {
                        // A transport failure also cancels the countdown and then shows the
                        // generic response-error alert.
                        smsTimer.cancelCountdown();
                        AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
                    }
                });
    }

    /**
     * 验证短信验证码
     */
    private void verifySms() {
        // 请求网络
        JSONObject params = new JSONObject();
        params.put("PhoneNumber", etPhone.getText().toString());
        params.put("Yzm", etSms.getText().toString());
        // The loader is shown before posting and hidden first in both callbacks, so it is hidden
        // on every path.
        hostActivity.showLoading();
        HttpClient.getInstance(getActivity()).post("YzmValidate.do", "resetSms", params.toString(),
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        hostActivity.hideLoading();
                        // There is no else branch: a rejected code leaves the user on this step,
                        // with only whatever isResponseOk itself does.
                        if (ResponseUtil.isResponseOk(hostActivity, object)) {
                            // Clears the code so it is not still filled in if this fragment is
                            // shown again.
                            etSms.setText("");
                            Bundle bundle = new Bundle();
                            // The number is read when the reply arrives, not when next was tapped.
                            // The next fragment receives it under the key MobilePhone.
                            bundle.putString("MobilePhone", etPhone.getText().toString());  // 手机号
                            ResetLoginPasswordResetFragment rlprfFg = new ResetLoginPasswordResetFragment();
                            rlprfFg.setArguments(bundle);
                            pushFragment(rlprfFg, false);
                        }
                    }

                    @Override
                    public void onFailure(Object object) {
                        // Hides the loader before the alert, as on the success path.
                        hostActivity.hideLoading();
                        AlertUtil.showAlert(hostActivity,
                                "\u7f51\u7edc\u9519\u8bef",
                                "\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                "\u786e\u5b9a");
                    }
                });
    }
}

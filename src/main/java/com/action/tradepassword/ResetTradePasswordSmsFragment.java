/*
 * First step of resetting the trade password: the user enters a phone number, requests an SMS
 * code, types the code in and proceeds. initViews creates a 60-second SmsTimer on the get-code
 * button and attaches a watcher that makes that button clickable only while the number is valid
 * and no countdown is running. Requesting a code posts the number and puts the button in its
 * sending state; the countdown starts only on a "000000" reply. Next validates both fields, posts
 * them, and on a "000000" reply clears the code and pushes ResetTradePasswordFragment. The timer
 * is cancelled in onDestroyView.
 */
package com.action.tradepassword;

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
import com.melvitix.jhsmk.ui.util.SmsTimer;

/**
 * 进行输入手机验证码的页面
 */
public class ResetTradePasswordSmsFragment extends BaseFragment {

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_trade_password1, container, false);
        // Binding must come before initViews, because initViews uses the bound views and hands
        // btnGetSms to the timer.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    public void initViews() {
        tvTitle.setText("重置交易密码");
        // Both labels are three characters long and are padded to that same width.
        tvPhone.setText(AlignedTextUtils.alignText("手机号", 3));
        tvSms.setText(AlignedTextUtils.alignText("验证码", 3));

        // The total time is 60000 ms, which is 60 s, ticking every 1000 ms on btnGetSms. The
        // button's text is blue when the countdown has finished and grey while a code is being
        // sent.
        smsTimer = new SmsTimer(this.btnGetSms, 60000L, 1000L);
        smsTimer.setFinishedTextColor(getResources().getColor(R.color.text_blue));
        smsTimer.setSendingTextColor(getResources().getColor(R.color.text_grey));

        // The watcher is attached only after smsTimer has been assigned, because onTextChanged
        // reads smsTimer on every keystroke.
        etPhone.addTextChangedListener(phoneWatcher);

    }

    /**
     * Created in initViews and still null before onCreateView runs, which is why onDestroyView
     * checks for null.
     */
    private SmsTimer smsTimer;

    /**
     * Created together with the fragment but attached to etPhone only in initViews.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // While a countdown is running, typing leaves the button alone so the timer keeps
            // control of it. Otherwise, a valid number makes the button clickable and blue, and
            // anything else makes it unclickable and grey. For example, typing the digit that
            // completes a valid number enables the button, and deleting that digit disables it
            // again.
            if (!smsTimer.isRunning()) {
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


    @Override
    public void onDestroyView() {
        // Stops the countdown so it no longer updates btnGetSms after the view has been torn down.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityReady(BaseActivity activity, String actionId, String parameter, ActionCallback callback) {

    }

    /**
     * 验证输入内容
     */
    public boolean validateInput() {

        // Checks, in order: phone empty, phone format, code empty, code format. Only the first
        // failure is shown, as a dialog ending in "确定".
        boolean result = false;

        if (CheckUtil.isEmpty(etPhone.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_phone_not_empty), hostActivity.getResources().getString(R.string.err_enter_phone), "确定");
        } else if (!CheckUtil.isValidPhone(etPhone.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_phone_not_sure), hostActivity.getResources().getString(R.string.err_enter_sure_phone), "确定");
        } else if (CheckUtil.isEmpty(etSms.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_sms_not_empty), hostActivity.getResources().getString(R.string.err_enter_sms), "确定");
        } else if (!CheckUtil.isValidSmsCode(etSms.getText().toString())) {
            AlertUtil.showDialog(getActivity(), hostActivity.getResources().getString(R.string.err_sms_not_sure), hostActivity.getResources().getString(R.string.err_enter_sure_sms), "确定");
        } else {
            result = true;
        }

        return result;

    }

    @OnClick({R.id.ll_back, R.id.btn_get_sms, R.id.btn_next})
    public void onClick(View view) {
        // The get-code case does not run validateInput; invalid numbers are kept out because the
        // watcher makes the button unclickable.
        switch (view.getId()) {

            case R.id.ll_back:
                this.popFragment();
                break;
            case R.id.btn_get_sms:
                requestSmsCode();
                // The button enters its sending state right after the request is made. The reply
                // callback in requestSmsCode then either starts the countdown or cancels it.
                smsTimer.showSending();

                break;
            case R.id.btn_next:
                if (validateInput()) {
                    this.verifySms();
                }

                break;

        }
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {

        JSONObject paramJsonObject = new JSONObject();
        // Only the number is sent, under the key "PhoneNumber".
        paramJsonObject.put("PhoneNumber", this.etPhone.getText().toString());

        HttpClient.getInstance(this.hostActivity).post("GetYzm.do", "getSms", paramJsonObject.toString(), new HttpClient.Callback() {

            @Override
            public void onSuccess(Object data) {

                // fastjson returns null for empty text. In that case the countdown is cancelled,
                // which releases the button, and a data-error dialog is shown.
                JSONObject responseJsonObject = JSONObject.parseObject(data.toString());
                if (responseJsonObject == null) {
                    smsTimer.cancelCountdown();
                    AlertUtil.showDialog(hostActivity, "提示", "数据异常，请稍后再试", null);
                    return;
                }

                String resultCode = responseJsonObject.getString("_RejCode");
                // "000000" is the only code that starts the countdown. Any other value, including
                // a missing "_RejCode" field (which reads as null), cancels it without a message.
                if ("000000".equals(resultCode)) {
                    smsTimer.start();
                } else {
                    smsTimer.cancelCountdown();
                }


            }

            @Override
            public void onFailure(Object data) {
                // On a network failure the pending sending state is cancelled and the err_response
                // alert is shown.
                smsTimer.cancelCountdown();
                AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
            }
        });

    }


    /**
     * 进行短信验证码校验
     */
    private void verifySms() {

        JSONObject dataJsonObj = new JSONObject();
        // The number is sent under "icon_detail_phone" and the code under "sms".
        dataJsonObj.put("icon_detail_phone", this.etPhone.getText().toString());
        dataJsonObj.put("sms", this.etSms.getText().toString());

        // The loading indicator is hidden in both callbacks, before any response is examined.
        hostActivity.showLoading();

        HttpClient.getInstance(getActivity()).post("xxx.do", 0, dataJsonObj.toString(), new HttpClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                hostActivity.hideLoading();
                // Uses the same null-parse rule and "000000" success code as requestSmsCode. When
                // the code is rejected, the typed code stays in the field so it can be corrected.
                JSONObject responseJsonObject = JSONObject.parseObject(data.toString());
                if (responseJsonObject == null) {
                    AlertUtil.showDialog(hostActivity, "提示", "数据异常，请稍后再试", null);
                    return;
                }
                if (!"000000".equals(responseJsonObject.getString("_RejCode"))) {
                    AlertUtil.showDialog(hostActivity, "提示", "验证码校验失败，请重新输入", null);
                    return;
                }
                // Only after a "000000" reply is the code field emptied and the password entry
                // screen pushed.
                etSms.setText("");
                pushFragment(new ResetTradePasswordFragment(), false);
            }

            @Override
            public void onFailure(Object data) {
                hostActivity.hideLoading();
            }
        });


    }
}

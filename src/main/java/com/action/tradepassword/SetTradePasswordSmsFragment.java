/*
 * First step of setting a trade password. The user requests an SMS code for the phone number
 * stored in the app's user info, enters the code, and after server verification moves on to
 * SetTradePasswordFragment. A SmsTimer tied to the get-code button starts a 60-second countdown
 * once the server accepts the code request. The timer is cancelled when the request fails or the
 * view is destroyed. onClick dispatches the back row, the get-code button and the next button;
 * next runs validateSmsCode and submits only when that passes.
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
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.util.SmsTimer;

/**
 * 功能描述：设置交易密码 第1个
 */

public class SetTradePasswordSmsFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_get_sms)
    Button btnGetSms;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Created in initSmsViews, so it is null until onCreateView has run; onDestroyView and the
     * request callbacks rely on that order.
     */
    private SmsTimer smsTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_trade_password1, container, false);
        ButterKnife.bind(this, view);
        initSmsViews();
        return view;
    }

    public void initSmsViews() {
        tvTitle.setText("设置交易密码");
        tvSms.setText(AlignedTextUtils.align("验证码", 3));
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown that updates btnGetSms
        // once per second.
        smsTimer = new SmsTimer(btnGetSms, 60000L, 1000L);
        // The finished colour is text_blue and the sending colour is text_grey.
        smsTimer.setFinishedTextColor(getResources().getColor(R.color.text_blue));
        smsTimer.setSendingTextColor(getResources().getColor(R.color.text_grey));
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before super, so the timer stops updating btnGetSms as its
        // view goes away.
        smsTimer.cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void onActivityReady(BaseActivity activity, String actionId, String formId, ActionCallback callback) {

    }


    @OnClick({R.id.ll_back, R.id.btn_get_sms, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                popFragment();
                break;
            case R.id.btn_get_sms://获取验证码
                requestSmsCode();
                break;
            case R.id.btn_next://下一步
                // submitSmsVerification runs only when the code is non-empty and passes the format
                // check.
                if (validateSmsCode()) {
                    submitSmsVerification();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证手机验证码
     */
    private void submitSmsVerification() {
        JSONObject jsonObject = new JSONObject();

        // The phone number comes from the cached user info, not from an input field; this screen
        // has no phone field.
        jsonObject.put("PhoneNumber", ((NApplication) hostActivity.getApplication()).getUserInfo().getMobilePhone());
        jsonObject.put("Yzm", etSms.getText().toString());

        // The progress stays on screen until one of the two callbacks hides it.
        hostActivity.showProgress();
        HttpClient.getInstance(hostActivity).post("YzmValidate.do", "register", jsonObject.toJSONString(), new HttpClient.ResponseCallback() {

            @Override
            public void onSuccess(Object response) {
                hostActivity.hideProgress();

                JSONObject.parseObject(response.toString());
                // Only an OK response pushes the next step; otherwise the user stays on this
                // screen.
                if (ResponseUtil.isResponseOk(hostActivity, response)) {
                    //跳转设置交易密码界面
                    Bundle data = new Bundle();
                    // The cached phone number is passed on in the next fragment's arguments under
                    // "MobilePhone".
                    data.putString("MobilePhone", ((NApplication) hostActivity.getApplication()).getUserInfo().getMobilePhone());
                    SetTradePasswordFragment setTradePasswordFragment = new SetTradePasswordFragment();
                    setTradePasswordFragment.setArguments(data);
                    pushFragment(setTradePasswordFragment, false);
                }
            }

            @Override
            public void onFailure(Object response) {
                hostActivity.hideProgress();
                AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void requestSmsCode() {
        JSONObject jsonObject = new JSONObject();//请求包

        // The code request carries only the cached phone number.
        jsonObject.put("PhoneNumber", ((NApplication) hostActivity.getApplication()).getUserInfo().getMobilePhone());
        HttpClient.getInstance(hostActivity).post("GetYzm.do", "getSms", jsonObject.toJSONString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject object = JSONObject.parseObject(response.toString());
                // A null parse result gets a generic notice, and no countdown starts.
                if (object == null) {
                    AlertUtil.showTitledAlert(hostActivity, "提示", "数据异常,请稍候再试", null);
                    return;
                }
                final String rejCode = object.getString("_RejCode");
                // The countdown starts only when _RejCode is "000000". Any other code leaves the
                // button as it was and shows a notice with the code.
                if ("000000".equals(rejCode)) {
                    smsTimer.start();
                } else {
                    AlertUtil.showTitledAlert(hostActivity, "提示", "获取验证码失败(" + rejCode + ")", null);
                }
            }

            @Override
            public void onFailure(Object response) {
                // Cancels any countdown left over from an earlier request before showing the error
                // alert.
                smsTimer.cancelCountdown();//取消倒数
                AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 倒计时未运行时，按输入是否为手机号切换获取验证码按钮的状态
            if (!smsTimer.isRunning()) {
                boolean isPhone = CheckUtil.isMobilePhone(s.toString());

                if (isPhone) {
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
     * Checks for an empty code first and then its format, shows one alert for the first failure,
     * and returns true only when both checks pass.
     */
    public boolean validateSmsCode() {
        boolean isValid = false;

        if (CheckUtil.isEmpty(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_sms_not_empty));
        } else if (!CheckUtil.isSmsCode(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(), hostActivity.getResources().getString(R.string.err_sms_not_sure));
        } else {
            isValid = true;
        }

        return isValid;
    }

}

/*
 * Runs the first step of changing the registered phone number. The user asks for an SMS code for
 * the account's user id and enters it, and the server checks the code before NewPhoneFragment is
 * pushed. onCreateView inflates the layout, binds fields with Butter Knife and then calls
 * initViews. initViews builds the SmsTimer that the SMS request callbacks start or cancel and that
 * onDestroyView stops. Both network calls go through HttpClient with a JSON body whose PhoneNumber
 * is the user id from the application's user info.
 */
package com.action.modifyphone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.util.SmsTimer;

public class OldPhoneFragment extends BaseFragment {

    private TextWatcher smsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!smsTimer.isRunning()) {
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
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;

    private SmsTimer smsTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_register_phone1, container, false);
        // Binding must happen before initViews, which reads the bound fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {
        tvTitle.setText("修改注册手机号");
        tvSms.setText(AlignedTextUtils.alignText("验证码",4));
        // The hint appears only when the config flag is on and the stored user info has a
        // non-empty ID number. Otherwise tvIdNum keeps whatever visibility the layout gives it.
        if(AppConfig.idCardVerifyEnabled && !TextUtils.isEmpty(((NApplication) (hostActivity.getApplication())).getUserInfo().getIdNo())){
            // The clickable span below uses fixed offsets 23 to 29 (end exclusive), so changing
            // this text means rechecking those indices.
            SpannableString spannableString = new SpannableString("若当前号码已不用/丢失，或无法收到验证码?\n请验证身份证号，进行手机号修改");
            // Makes the ID-number part of the hint clickable
            spannableString.setSpan(new ComingSoonSpan(), 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvIdNum.setText(spannableString);

            // A fully transparent ARGB color removes the background highlight drawn while the span
            // is pressed.
            tvIdNum.setHighlightColor(Color.parseColor("#00000000"));
            // LinkMovementMethod is what dispatches taps to a ClickableSpan; without it the span
            // is drawn but never receives clicks.
            tvIdNum.setMovementMethod(LinkMovementMethod.getInstance());

            tvIdNum.setVisibility(View.VISIBLE);
        }
        // A new timer is built each time the view is created and drives btnGetSms; it is cancelled
        // in onDestroyView.
        smsTimer = new SmsTimer(btnGetSms, 1000 * 60, 1000);
        smsTimer.setEnabledColor(getResources().getColor(R.color.text_blue));
        smsTimer.setDisabledColor(getResources().getColor(R.color.text_grey));
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the superclass tears the view down, so the timer stops updating
        // btnGetSms once the view is gone.
        smsTimer.cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void onActivityReady(BaseActivity activity, String iconTitle, String title, ActionCallback callback) {
    }

    /**
     * Checks emptiness before format, so only one message is shown. An empty field reports
     * err_sms_not_empty, a non-empty value that fails CheckUtil.isSmsCode reports
     * err_sms_not_sure, and only input passing both returns true.
     */
    public boolean checkSmsInput() {
        boolean flag = false;
        if (CheckUtil.isEmpty(etSms.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_sms_not_empty));
        } else if (!CheckUtil.isSmsCode(etSms.getText().toString())) {
            AlertUtil.showMessage(getActivity(), hostActivity.getResources().getString(R.string.err_sms_not_sure));
        } else {
            flag = true;
        }
        return flag;
    }

    @OnClick({R.id.ll_back, R.id.btn_get_sms, R.id.btn_next, R.id.tv_id_num})
    public void onClick(View view) {
        // The Butter Knife binding routes every bound click here, and each view id maps to one
        // action.
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.btn_get_sms:
                // The request is sent first and the timer is then put into its sending state; the
                // callbacks in requestSmsCode later start or cancel it.
                requestSmsCode();
                smsTimer.showSending();
                break;
            case R.id.btn_next:
                // Nothing is sent unless checkSmsInput passes, and it has already shown the reason
                // when it fails.
                if (checkSmsInput()) {
                    NApplication application = (NApplication) hostActivity.getApplication();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("PhoneNumber", application.getUserInfo().getUserId());
                    jsonObject.put("Yzm", etSms.getText());
                    // Loading is shown before the post and dismissed in both callbacks, so every
                    // outcome clears it.
                    hostActivity.showLoading();
                    HttpClient.getInstance(getActivity()).post("YzmValidate.do", 0, jsonObject.toString(), new HttpClient.Callback() {
                        @Override
                        public void onSuccess(Object response) {
                            hostActivity.dismissLoading();
                            // NewPhoneFragment is pushed only when ResponseUtil accepts the
                            // response; otherwise the user stays on this step.
                            if(ResponseUtil.isResponseOk(hostActivity, response)){
                                pushFragment(new NewPhoneFragment(), false);
                            }
                        }

                        @Override
                        public void onFailure(Object response) {
                            hostActivity.dismissLoading();
                        }
                    });
                }
                break;
            case R.id.tv_id_num:

                break;
        }
    }

    /**
     * Asks GetYzm.do to send a code for the user id and maps the reply onto the timer. A null
     * parse result cancels it and shows a generic alert. A _RejCode of "000000" starts the
     * countdown with a success toast. Any other code, or a transport failure, cancels it.
     */
    private void requestSmsCode() {
        NApplication application = (NApplication) hostActivity.getApplication();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PhoneNumber", application.getUserInfo().getUserId());
        HttpClient.getInstance(hostActivity).post("GetYzm.do", "getSms", jsonObject.toJSONString(), new HttpClient.Callback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject respons = JSONObject.parseObject(response.toString());
                if(respons == null){
                    smsTimer.cancelCountdown();
                    AlertUtil.showAlert(hostActivity, "提示","数据异常,请稍候再试", null);    
                }else if ("000000".equals(respons.getString("_RejCode"))) {
                    smsTimer.start();
                    Toast.makeText(hostActivity, "短信验证码发送成功，请注意查收", Toast.LENGTH_SHORT).show();
                }else{
                    // Other reject codes only reset the timer; no message is shown in this branch.
                    smsTimer.cancelCountdown();
                }
            }

            @Override
            public void onFailure(Object response) {
                smsTimer.cancelCountdown();
                AlertUtil.showAlert(hostActivity, hostActivity.getResources().getString(R.string.err_response));
            }
        });
    }

    /**
     * An inner class, so it can read the fragment's resources and hostActivity.
     */
    class ComingSoonSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Drawn in blue without the default link underline.
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.text_blue));
        }

        @Override
        public void onClick(View widget) {
            // The span only shows a short toast; it starts no verification.
            Toast.makeText(hostActivity, "敬请期待", Toast.LENGTH_SHORT).show();
        }
    }
}

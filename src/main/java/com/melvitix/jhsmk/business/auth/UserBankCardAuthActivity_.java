/*
 * Adds view binding and click handling on top of UserBankCardAuthActivity for a bank-card
 * real-name check. onCreate loads certificate types from the cert_type.json asset, makes holder
 * the active notifier while the superclass creates itself, then sets the layout. Each
 * setContentView override fires holder, which calls onViewChanged to bind fields and attach
 * listeners. The confirm handler validates the entered values in a fixed order, posts them to the
 * face-check endpoint and records the call on the shared view model state so observers see the
 * pending request. Choosing a certificate type and sending the SMS code are handed to listener
 * classes that receive this activity.
 */
package com.melvitix.jhsmk.business.auth;

import android.graphics.Paint;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.CertType;

import app.pool.AppUtils;
import app.auth.BankCardCertTypeListener;
import app.auth.BankCardCheckCallback;
import app.auth.SendSmsClickListener;
import app.auth.UserAuthViewModel;
import app.dialog.ListBottomDialog;
import app.request.state.RequestState;
import app.common.ToastMessages;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public final class UserBankCardAuthActivity_ extends UserBankCardAuthActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier behind the binding. onCreate registers this activity as its listener, and each
     * setContentView override calls its notifyViewChanged, which in turn runs onViewChanged.
     */
    public final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    public UserBankCardAuthActivity_() {
        new HashMap<>();
    }

    /**
     * Lets onViewChanged look up views through the HasViews interface by passing straight through
     * to the activity's findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Making holder the current notifier before super.onCreate means listener registrations
        // made during creation land on this activity's notifier. The previous notifier is put back
        // right afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.holder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        try {
            // certTypes must be loaded before the type chooser is clicked, because that handler
            // iterates it. On a read or parse failure only a warning toast with the exception
            // message is shown, and certTypes keeps whatever value it already had.
            String certsJson = AppUtils.readAssetText("cert_type.json");
            certTypes = JSON.parseArray(certsJson, CertType.class);
        } catch (Exception e) {
            ToastMessages.showWarningToast(e.getMessage());
        }
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still triggers binding after the notifier is restored, because the setContentView
        // override notifies holder directly.
        setContentView(R.layout.activity_user_bank_card_auth);
    }

    /**
     * Binds the fields the superclass uses and attaches listeners, each only when its view exists.
     * The last steps use agreementLink and captchaField directly, so the layout must contain both.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.nameField = finder.internalFindViewById(R.id.et_name);
        this.idNoField = finder.internalFindViewById(R.id.et_id_no);
        this.bankCardField = finder.internalFindViewById(R.id.bank_card_no);
        this.phoneField = finder.internalFindViewById(R.id.mobile_no);
        this.captchaField = finder.internalFindViewById(R.id.et_code_input);
        this.captchaTip = finder.internalFindViewById(R.id.et_id_type);
        this.agreeCheckBox = finder.internalFindViewById(R.id.cb_protocol);
        this.agreementLink = finder.internalFindViewById(R.id.tv_private_protocol);
        View backView = finder.internalFindViewById(R.id.doBack);
        View certTypeView = finder.internalFindViewById(R.id.linear_certType_choose);
        View confirmView = finder.internalFindViewById(R.id.bt_confirm_auth);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    UserBankCardAuthActivity_.this.doBack();
                }
            });
        }

        if (this.agreementLink != null) {
            this.agreementLink.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    String privacyUrl = "https://app.sample.example/wiki/protocol/personal_info_auth.html";
                    AppUtils.openBrowser(privacyUrl, false, false);
                }
            });
        }
        // The dialog list is built from certTypes in stored order, so a list position corresponds
        // to the CertType at the same index. The confirm check requires bankCode to be non-empty,
        // so a type must be chosen before submitting.
        if (certTypeView != null) {
            certTypeView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    final UserBankCardAuthActivity_ userBankCardAuthActivity = UserBankCardAuthActivity_.this;
                    ArrayList<String> typeList = new ArrayList<>();
                    for (CertType certType : userBankCardAuthActivity.certTypes) {
                        typeList.add(certType.getCertTypeName());
                    }
                    ListBottomDialog dialog = new ListBottomDialog(typeList);
                    dialog.showDialog();
                    dialog.listener = new BankCardCertTypeListener(userBankCardAuthActivity);
                }
            });
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    final UserBankCardAuthActivity_ userBankCardAuthActivity = UserBankCardAuthActivity_.this;
                    String name = userBankCardAuthActivity.nameField.getText();
                    String idCard = userBankCardAuthActivity.idNoField.getText();
                    String bankCardNumber = userBankCardAuthActivity.bankCardField.getText();
                    String mobile = userBankCardAuthActivity.phoneField.getText();
                    String captcha = userBankCardAuthActivity.captchaField.getText();
                    // The checks run top to bottom and stop at the first failure with a single
                    // warning toast. Length checks are minimums only: a 13-character card number
                    // passes and a 12-character one is rejected. Upper bounds and digit-only
                    // content are not checked here.
                    if (AppUtils.isEmpty(name)) {
                        ToastMessages.showWarningToast("请输入姓名");
                    } else if (AppUtils.isEmpty(userBankCardAuthActivity.bankCode)) {
                        ToastMessages.showWarningToast("请选择证件类型");
                    } else if (AppUtils.isEmpty(idCard)) {
                        ToastMessages.showWarningToast("请输入证件号码");
                    } else if (AppUtils.isEmpty(bankCardNumber)) {
                        ToastMessages.showWarningToast("请输入银行卡号");
                    } else if (bankCardNumber.length() < 13) {
                        ToastMessages.showWarningToast("银行卡号为13位到19位的数字");
                    } else if (AppUtils.isEmpty(mobile)) {
                        ToastMessages.showWarningToast("请输入手机号码");
                    } else if (mobile.length() < 11) {
                        ToastMessages.showWarningToast("手机号为11位数字");
                    } else if (AppUtils.isEmpty(captcha)) {
                        ToastMessages.showWarningToast("请输入短信验证码");
                    } else if (captcha.length() < 6) {
                        ToastMessages.showWarningToast("短信验证码为6位数字");
                    } else {
                        // The agreement box is checked only after every field check has passed.
                        if (!userBankCardAuthActivity.agreeCheckBox.isChecked()) {
                            ToastMessages.showWarningToast(userBankCardAuthActivity.getResources().getString(R.string.auth_agree_protocol));
                        } else {
                            UserAuthViewModel authViewModel = userBankCardAuthActivity.authViewModel;
                            String certType = userBankCardAuthActivity.bankCode;
                            // The loading indicator is shown before the request goes out.
                            // BankCardCheckCallback gets the same view model to handle the
                            // response.
                            authViewModel.showLoading();
                            JSONObject params = new JSONObject();
                            params.put("name", name);
                            params.put("certType", certType);
                            params.put("certNo", idCard);
                            params.put("bankCardNo", bankCardNumber);
                            params.put("mobileNo", mobile);
                            params.put("authMethod", "3");
                            params.put("code", captcha);
                            Call call = APIClient.getInstance().httpPost("/user/realName/faceCheck/v2", params, new BankCardCheckCallback(authViewModel), true);
                            // 记录请求状态并通知观察者
                            RequestState requestState = authViewModel.state;
                            // The shared RequestState object is updated in place with state 5 and
                            // the OkHttp Call, then re-posted. postValue delivers it to
                            // stateLiveData observers on the main thread.
                            requestState.state = 5;
                            requestState.call = call;
                            authViewModel.stateLiveData.postValue(requestState);
                        }
                    }
                }
            });
        }
        if (this.agreeCheckBox != null) {
            this.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    UserBankCardAuthActivity_ userBankCardAuthActivity = UserBankCardAuthActivity_.this;
                    // Unchecking the box shows the agreement reminder at once; checking it shows
                    // nothing.
                    if (!checked) {
                        ToastMessages.showWarningToast(userBankCardAuthActivity.getResources().getString(R.string.auth_agree_protocol));
                    }

                }
            });
        }
        this.initImmersionBar(true);
        // Paint.setFlags replaces all existing paint flags with only the underline flag, so the
        // agreement link text is drawn underlined.
        this.agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The send-code button is taken from the captcha field itself and stored as
        // countDownTimer. SendSmsClickListener receives the activity so it can run the SMS
        // request.
        this.countDownTimer = this.captchaField.getCaptchaBtn();
        this.countDownTimer.setOnClickListener(new SendSmsClickListener(this));
    }

    /**
     * Each setContentView variant notifies holder after the content is in place, so onViewChanged
     * finds the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.holder.notifyViewChanged(this);
    }
}

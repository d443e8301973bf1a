/*
 * Binds the registration screen onto RegisterActivity and submits the sign-up request. After
 * onCreate sets the layout, onViewChanged assigns the fields and opens the two protocol pages in a
 * browser. It also validates the form on the register button and warns when the agreement box is
 * unchecked. It ends by repeating initView's setup of the send-code button and both secure
 * keyboards, which the register check depends on. A valid form goes to the registration endpoint
 * with a UserLoginCallback, reporting progress through viewModel.state and stateLiveData.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.widget.EditTextField;

import app.common.ToastMessages;
import app.login.LoginViewModel;
import app.login.UserLoginCallback;
import app.login.RegisterCodeKeyboardListener;
import app.login.RegisterPhoneKeyboardListener;
import app.login.RegisterSendCodeClickListener;
import app.pool.AppUtils;
import app.request.state.RequestState;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public final class RegisterActivity_
    extends RegisterActivity
    implements
        HasViews,
        OnViewChangedListener
{
    /**
     * Receives this activity as a listener in onCreate; the setContentView overloads notify it so
     * onViewChanged runs against the new layout.
     */
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public RegisterActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier is current while the base class creates its views
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so field binding happens after the
        // base class's creation.
        setContentView(R.layout.activity_register);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super ensures the lookups in onViewChanged find the new views.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null checks guard only the listener setup below. The closing setup dereferences
        // codeField, passwordField, confirmPasswordField and both protocol views directly.
        agreeProtocolBox = ((CheckBox) hasViews.internalFindViewById(R.id.cb_protocol));
        phoneField = ((EditTextField) hasViews.internalFindViewById(R.id.et_tel));
        codeField = ((EditTextField) hasViews.internalFindViewById(R.id.et_code_input));
        passwordField = ((EditTextField) hasViews.internalFindViewById(R.id.et_pwd_input));
        confirmPasswordField = ((EditTextField) hasViews.internalFindViewById(R.id.et_login_re_pwd));
        privacyProtocolView = ((TextView) hasViews.internalFindViewById(R.id.tv_private_protocol));
        registerProtocolView = ((TextView) hasViews.internalFindViewById(R.id.tv_register_protocol));
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_bt_register = hasViews.internalFindViewById(R.id.bt_register);
        if (view_doBack!= null){
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.doBack();
                }
            });
        }
        if (registerProtocolView != null) {
            registerProtocolView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both protocol links open a fixed page through AppUtils.openBrowser, with
                    // both flags false.
                    AppUtils.openBrowser("https://app.citycard.example/wiki/protocol/register.html", false, false);
                }
            });
        }
        if (privacyProtocolView != null) {
            privacyProtocolView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser("https://app.citycard.example/wiki/protocol/privacy.html", false, false);
                }
            });
        }
        if (view_bt_register != null) {
            view_bt_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_ activity = RegisterActivity_.this;
                    String phone = activity.phoneField.getText();
                    String code = activity.codeField.getText();
                    // Validation stops at the first failure with a single toast. The phone must be
                    // 11 digits, then the code 6 digits, then each password must pass
                    // isNotLegalPwd, both cipher texts must match, and the box must be checked.
                    // For example, a 10-digit phone fails at once, and the code 12a456 fails the
                    // numeric check.
                    if (AppUtils.isNumeric(phone) && phone.length() == 11) {
                        if (AppUtils.isNumeric(code) && code.length() == 6) {
                            if (activity.isNotLegalPwd(activity.passwordKeyboard)) {
                                ToastMessages.showWarningToast("\u8bf7\u6309\u8981\u6c42\u8bbe\u7f6e\u767b\u5f55\u5bc6\u7801");
                            } else if (activity.isNotLegalPwd(activity.confirmPasswordKeyboard)) {
                                ToastMessages.showWarningToast("\u8bf7\u6309\u8981\u6c42\u518d\u6b21\u8bbe\u7f6e\u767b\u5f55\u5bc6\u7801");
                            } else if (!activity.passwordKeyboard.getCipherText().equals(activity.confirmPasswordKeyboard.getCipherText())) {
                                ToastMessages.showWarningToast("\u4e24\u6b21\u8bbe\u7f6e\u7684\u767b\u5f55\u5bc6\u7801\u4e0d\u4e00\u81f4");
                            } else if (!activity.agreeProtocolBox.isChecked()) {
                                ToastMessages.showWarningToast(activity.getResources().getString(R.string.hint_agree_protocol));
                            } else {
                                LoginViewModel viewModel = activity.viewModel;
                                String password = activity.passwordKeyboard.getCipherText();
                                String confirmPassword = activity.confirmPasswordKeyboard.getCipherText();
                                // setValue shows state 1 immediately; the later postValue of state
                                // 5 with the Call arrives afterwards on the main thread.
                                RequestState loadingState = viewModel.state;
                                loadingState.state = 1;
                                loadingState.message = "\u6ce8\u518c\u4e2d...";
                                viewModel.stateLiveData.setValue(loadingState);
                                JSONObject params = new JSONObject();
                                params.put("phone", phone);
                                params.put("code", code);
                                // The phone number is also sent as the user name.
                                params.put("userName", phone);
                                params.put("password", password);
                                params.put("passwordConfirm", confirmPassword);
                                Call call = APIClient.getInstance()
                                        .httpPost("/user/base/registration", params, new UserLoginCallback(viewModel), true);
                                RequestState callState = viewModel.state;
                                callState.state = 5;
                                callState.call = call;
                                viewModel.stateLiveData.postValue(callState);
                            }
                        } else {
                            ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                        }
                    } else {
                        ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    }
                }
            });
        }
        if (agreeProtocolBox != null) {
            agreeProtocolBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    AppCompatActivity activity = RegisterActivity_.this;
                    // Only unchecking the box shows the warning; checking it is silent.
                    if (!isCheck) {
                        ToastMessages.showWarningToast(activity.getResources().getString(R.string.hint_agree_protocol));
                    }
                }
            });
        }
        // This runs after every field is bound, so these calls see the views assigned above. It is
        // the same setup as RegisterActivity.initView.
        initImmersionBar(true);
        privacyProtocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerProtocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        captchaTimer = codeField.getCaptchaBtn();
        captchaTimer.setOnClickListener(new RegisterSendCodeClickListener(this));
        EditText maskEditText = passwordField.getEditText();
        EditText maskConfirmEditText = confirmPasswordField.getEditText();
        maskEditText.setOnClickListener(new RegisterPhoneKeyboardListener(maskEditText));
        maskConfirmEditText.setOnClickListener(new RegisterCodeKeyboardListener(maskConfirmEditText));
        // Both keyboards must exist before the register button is pressed, since validation reads
        // their cipher text.
        passwordKeyboard = setupUnionKeyboard(this, maskEditText, false, 18);
        confirmPasswordKeyboard = setupUnionKeyboard(this, maskConfirmEditText, false, 18);
    }
}

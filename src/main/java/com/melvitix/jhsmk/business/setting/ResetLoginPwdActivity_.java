/*
 * Adds view binding and click handling to the reset-login-password screen. onCreate registers the
 * activity on its own OnViewChangedNotifier and then sets the layout, which fires onViewChanged.
 * onViewChanged binds the phone, SMS code and two password fields, and masks the phone field when
 * a number is already known. It also attaches the two password keyboards and wires the reset
 * button. The reset button validates the inputs, posts them to the reset endpoint, and publishes
 * the running Call through the shared BindPhoneViewModel request state.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.UserBase;
import com.melvitix.jhsmk.widget.EditTextField;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.KeyboardHideClickListener;
import d.e.a.d.setting.PasswordFieldKeyboardHider;
import d.e.a.d.setting.ResetLoginPwdClickListener;
import d.e.a.d.setting.SmsVerifyCallback;
import app.common.ToastMessages;
import app.common.UserSession;
import app.pool.AppUtils;
import app.request.state.RequestState;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public final class ResetLoginPwdActivity_ extends ResetLoginPwdActivity implements HasViews, OnViewChangedListener {
   /**
    * Delivers onViewChanged to this activity when any setContentView overload runs; it holds this
    * listener only because onCreate registers it.
    */
   public final OnViewChangedNotifier bindingHelper;

   public ResetLoginPwdActivity_() {
      OnViewChangedNotifier notifier = new OnViewChangedNotifier();
      this.bindingHelper = notifier;
      new HashMap();
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      return this.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Makes bindingHelper the current notifier so the registration below attaches this listener
      // to it. The previous notifier is restored after super.onCreate so later registrations
      // elsewhere are not captured.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // mobileNo is read before the layout is set because the binding that setContentView triggers
      // uses it to decide whether the phone field is editable and masked.
      UserBase base = UserSession.getUser().getBase();
      if (base != null) {
         this.mobileNo = base.getMobileNo();
      }

      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // The overridden setContentView notifies bindingHelper, so every field bound in
      // onViewChanged stays null until this line runs.
      this.setContentView(R.layout.activity_reset_login_pwd);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      this.et_tel = (EditTextField)hasViews.internalFindViewById(R.id.et_tel);
      this.et_code_input = (EditTextField)hasViews.internalFindViewById(R.id.et_code_input);
      this.et_pwd_input = (EditTextField)hasViews.internalFindViewById(R.id.et_pwd_input);
      this.et_login_re_pwd = (EditTextField)hasViews.internalFindViewById(R.id.et_login_re_pwd);
      View backView = hasViews.internalFindViewById(R.id.doBack);
      View resetButton = hasViews.internalFindViewById(R.id.bt_resetPwd);
      if (backView != null) {
         backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ResetLoginPwdActivity_.this.doBack();
            }
         });
      }

      if (resetButton != null) {
         resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ResetLoginPwdActivity_ activity = ResetLoginPwdActivity_.this;
               String phone;
               // When a number is known the field shows only a masked copy, so the real number
               // comes from mobileNo rather than from text containing asterisks.
               if (AppUtils.isEmpty(activity.mobileNo)) {
                  phone = activity.et_tel.getText();
               } else {
                  phone = activity.mobileNo;
               }

               String code = activity.et_code_input.getText();
               // Checks run in a fixed order: phone of 11 characters, code of 6 characters, first
               // password legal, second password legal, then matching ciphertexts. The first
               // failure shows its one warning toast and stops, and only input passing all five
               // sends a request.
               if (AppUtils.isNotEmpty(phone) && phone.length() == 11) {
                  if (AppUtils.isNotEmpty(code) && code.length() == 6) {
                     if (activity.isNotLegalPwd(activity.pwdKeyboard)) {
                        ToastMessages.showWarningToast("请按要求设置登录密码");
                     } else if (activity.isNotLegalPwd(activity.rePwdKeyboard)) {
                        ToastMessages.showWarningToast("请按要求再次设置登录密码");
                     } else if (!activity.pwdKeyboard.getCipherText().equals(activity.rePwdKeyboard.getCipherText())) {
                        ToastMessages.showWarningToast("两次设置的登录密码不一致");
                     } else {
                        BindPhoneViewModel model = activity.viewModel;
                        String password = activity.pwdKeyboard.getCipherText();
                        String passwordConfirm = activity.rePwdKeyboard.getCipherText();
                        // The loading indicator is raised before the POST; SmsVerifyCallback
                        // receives the same model so it can act on the response.
                        model.showLoading();
                        JSONObject params = new JSONObject();
                        params.put("phone", phone);
                        params.put("code", code);
                        params.put("password", password);
                        params.put("passwordConfirm", passwordConfirm);
                        Call call = APIClient.getInstance().httpPost("/user/base/resetPassword", params, new SmsVerifyCallback(model), true);
                        // attach the running call to the shared request state
                        RequestState state = model.state;
                        // The in-flight Call is stored with state 5 so observers of stateLiveData
                        // can reach it. postValue hands the update to the main thread
                        // asynchronously.
                        state.state = 5;
                        state.call = call;
                        model.stateLiveData.postValue(state);
                     }
                  } else {
                     ToastMessages.showWarningToast("请输入正确的短信验证码");
                  }
               } else {
                  ToastMessages.showWarningToast("请输入正确的手机号码");
               }

            }
         });
      }

      this.initImmersionBar(true);
      // The phone field is editable only when no number is known.
      if (AppUtils.isEmpty(this.mobileNo)) {
         this.et_tel.setEnabled(true);
      } else {
         this.et_tel.setEnabled(false);
         EditTextField phoneField = this.et_tel;
         String mobile = this.mobileNo;
         // Keeps the first 3 and last 4 digits, so 13812345678 becomes 138****5678. Any mobileNo
         // shorter than 4 characters makes substring throw StringIndexOutOfBoundsException.
         String prefix = mobile.substring(0, 3);
         StringBuilder masked = new StringBuilder();
         masked.append(prefix);
         masked.append("****");
         String number = this.mobileNo;
         masked.append(number.substring(number.length() - 4));
         phoneField.setText(masked.toString());
         // Hides the clear icon so the masked number cannot be wiped from the disabled field.
         this.et_tel.setImageClearVisible(false);
      }

      // The captcha button belongs to the code field; its clicks go to ResetLoginPwdClickListener,
      // which is given this activity.
      this.captchaTimer = this.et_code_input.getCaptchaBtn();
      this.captchaTimer.setOnClickListener(new ResetLoginPwdClickListener(this));
      EditText pwdEditText = this.et_pwd_input.getEditText();
      EditText rePwdEditText = this.et_login_re_pwd.getEditText();
      pwdEditText.setOnClickListener(new PasswordFieldKeyboardHider(pwdEditText));
      rePwdEditText.setOnClickListener(new KeyboardHideClickListener(rePwdEditText));
      Boolean flag = Boolean.FALSE;
      // Both keyboards are built with the same FALSE flag and 18. The reset click reads
      // pwdKeyboard and rePwdKeyboard for legality and ciphertext.
      this.pwdKeyboard = this.setupUnionKeyboard(this, pwdEditText, flag, 18);
      this.rePwdKeyboard = this.setupUnionKeyboard(this, rePwdEditText, flag, 18);
   }

   @Override
   public void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
      this.bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.bindingHelper.notifyViewChanged(this);
   }
}

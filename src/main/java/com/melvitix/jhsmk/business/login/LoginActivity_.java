/*
 * Binds the login screen's views and click handlers onto LoginActivity and runs its two sign-in
 * flows. onCreate makes this activity's OnViewChangedNotifier current, lets the base class create,
 * then sets the layout. Each setContentView overload fires the notifier, which calls onViewChanged
 * to look up fields and attach listeners. The login button reads the account field plus either the
 * captcha field or the secure keyboard, depending on isCodeLogin, and sends the request through
 * APIClient with a callback bound to loginViewModel. Request progress is reported by mutating
 * viewModel.state and pushing it through stateLiveData.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.setting.ResetLoginChooseActivity_;
import com.melvitix.jhsmk.widget.EditTextField;

import app.common.ToastMessages;
import app.dialog.LoginWayDialog;
import app.login.LoginHideKeyboardListener;
import app.login.LoginSendCodeClickListener;
import app.login.LoginViewModel;
import app.login.AccessTokenCallback;
import app.login.SmsLoginCallback;
import app.manager.ActivityStack;
import app.pool.AppUtils;
import app.request.state.RequestState;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public final class LoginActivity_
    extends LoginActivity
    implements
        HasViews,
        OnViewChangedListener
{
    /**
     * Receives this activity as a listener in onCreate; each setContentView overload calls
     * notifyViewChanged on it, which runs onViewChanged.
     */
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public LoginActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Every view lookup in onViewChanged goes through here, so it searches the content view
        // set by setContentView.
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier is current while the base class creates its views
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Registering now attaches the listener to this.viewNotifier, because that is the notifier
        // made current on the line above.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before the layout is set. Binding still works because
        // the setContentView overrides call this.viewNotifier directly rather than the current
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means onViewChanged runs after the base class's onCreate, so the
        // fields it assigns are still null during that call.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the new views already exist when onViewChanged looks them
        // up.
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
        // An id missing from the layout gives null here. The listener views below are
        // null-checked, but captchaField and passwordField are dereferenced without a check at the
        // end of this method.
        accountField = ((EditTextField) hasViews.internalFindViewById(R.id.et_tel));
        captchaField = ((EditTextField) hasViews.internalFindViewById(R.id.et_code_input));
        passwordField = ((EditTextField) hasViews.internalFindViewById(R.id.et_pwd_input));
        hintText = ((TextView) hasViews.internalFindViewById(R.id.change_login_type));
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_bt_login = hasViews.internalFindViewById(R.id.bt_login);
        View view_tv_forget_pwd = hasViews.internalFindViewById(R.id.tv_forget_pwd);
        View view_tv_other_way = hasViews.internalFindViewById(R.id.tv_other_way);
        View view_tv_user_register = hasViews.internalFindViewById(R.id.tv_user_register);
        View view_common_close = hasViews.internalFindViewById(R.id.common_close);
        if (view_doBack!= null){
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.doBack();
                }
            });
        }
        if (hintText != null){
            hintText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity activity = LoginActivity_.this;
                    String account = activity.accountField.getText();
                    // Switching to password mode: the account hint allows several identifier
                    // kinds, the limit rises to 18, and the password field replaces the captcha
                    // field.
                    if (activity.isCodeLogin) {
                        activity.isCodeLogin = false;
                        activity.passwordField.setVisibility(View.VISIBLE);
                        activity.captchaField.setVisibility(View.GONE);
                        activity.accountField.setHintText("\u7528\u6237\u540d/\u624b\u673a\u53f7\u7801/\u8eab\u4efd\u8bc1");
                        activity.accountField.setMaxLength(18);
                        activity.hintText.setText("\u9a8c\u8bc1\u7801\u767b\u5f55");
                    } else {
                        // Switching to captcha mode limits the account to 11 characters. Text
                        // already longer is cut, e.g. an 18-character entry keeps only its first
                        // 11 characters.
                        activity.isCodeLogin = true;
                        activity.passwordField.setVisibility(View.GONE);
                        activity.captchaField.setVisibility(View.VISIBLE);
                        activity.accountField.setHintText("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801");
                        activity.accountField.setMaxLength(11);
                        activity.hintText.setText("\u5bc6\u7801\u767b\u5f55");
                        if (account.length() > 11) {
                            activity.accountField.setText(account.substring(0, 11));
                        }
                    }
                }
            });
        }
        if (view_bt_login != null) {
            view_bt_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity activity = LoginActivity_.this;
                    String account = activity.accountField.getText();
                    // Checks run in order and stop at the first failure with a warning toast, so
                    // only a non-empty account plus a non-empty code reach the network.
                    if (activity.isCodeLogin) {
                        if (AppUtils.isEmpty(account)) {
                            ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801");
                        } else {
                            String code = activity.captchaField.getText();
                            if (AppUtils.isEmpty(code)) {
                                ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u60a8\u7684\u9a8c\u8bc1\u7801");
                            } else {
                                LoginViewModel viewModel = activity.loginViewModel;
                                // setValue delivers the loading state (1) at once on the main
                                // thread, before the request is started.
                                RequestState loadingState = viewModel.state;
                                loadingState.state = 1;
                                loadingState.message = "\u767b\u5f55\u4e2d...";
                                viewModel.stateLiveData.setValue(loadingState);
                                JSONObject params = new JSONObject();
                                params.put("phone", account);
                                params.put("code", code);
                                // The returned Call is stored in the state with code 5, so
                                // observers of stateLiveData receive the in-flight request.
                                Call call = APIClient.getInstance().httpPost("/user/base/smsSignIn", params, new SmsLoginCallback(viewModel), true);
                                // This mutates the object held in viewModel.state again. postValue
                                // queues the update for the main thread, so observers see state 1
                                // first and state 5 afterwards.
                                RequestState callState = viewModel.state;
                                callState.state = 5;
                                callState.call = call;
                                viewModel.stateLiveData.postValue(callState);
                            }
                        }
                    } else if (AppUtils.isEmpty(account)) {
                        ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u60a8\u7684\u7528\u6237\u540d/\u624b\u673a\u53f7\u7801/\u8eab\u4efd\u8bc1");
                    } else {
                        // The password is read as cipher text from the secure keyboard bound to
                        // the password field, not from passwordField's own text.
                        String password = activity.keyboard.getCipherText();
                        if (AppUtils.isEmpty(password)) {
                            ToastMessages.showWarningToast("\u8bf7\u8f93\u5165\u60a8\u7684\u5bc6\u7801");
                        } else {
                            // Follows the same two-step state report as captcha mode, but sends
                            // account and password to the password sign-in endpoint with an
                            // AccessTokenCallback.
                            LoginViewModel viewModel = activity.loginViewModel;
                            RequestState loadingState = viewModel.state;
                            loadingState.state = 1;
                            loadingState.message = "\u767b\u5f55\u4e2d...";
                            viewModel.stateLiveData.setValue(loadingState);
                            JSONObject params = new JSONObject();
                            params.put("account", account);
                            params.put("password", password);
                            Call call = APIClient.getInstance().httpPost("/user/base/signIn", params, new AccessTokenCallback(viewModel), true);
                            RequestState callState = viewModel.state;
                            callState.state = 5;
                            callState.call = call;
                            viewModel.stateLiveData.postValue(callState);
                        }
                    }
                }
            });
        }
        if (view_tv_forget_pwd != null) {
            view_tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.startActivityNewTask(ResetLoginChooseActivity_.class);
                }
            });
        }
        if (view_tv_other_way != null) {
            view_tv_other_way.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginWayDialog dialog = new LoginWayDialog();
                    // The dialog is shown on whichever activity ActivityStack reports on top, and
                    // this cast requires that activity to be an AppCompatActivity.
                    FragmentManager fragmentManager = ((AppCompatActivity) ActivityStack.instance.getTopActivity()).getSupportFragmentManager();
                    // A FragmentManager transaction committed after state is saved throws, so the
                    // click does nothing in that case. Pending transactions are flushed before
                    // isAdded is checked.
                    if (!fragmentManager.isStateSaved()) {
                        fragmentManager.executePendingTransactions();
                        if (!dialog.isAdded()) {
                            dialog.show(fragmentManager, "dialog_tip");
                        }
                    }
                }
            });
        }
        if (view_tv_user_register != null) {
            view_tv_user_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.startActivityNewTask(RegisterActivity_.class);
                }
            });
        }
        if (view_common_close != null) {
            view_common_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.cancelLogin();
                }
            });
        }
        // This runs after every view field above is assigned, since each step below dereferences
        // one of them.
        initImmersionBar(false);
        // The captcha field's send-code button is kept as captchaTimer and gets a send-code
        // listener that receives this activity.
        captchaTimer = captchaField.getCaptchaBtn();
        captchaTimer.setOnClickListener(new LoginSendCodeClickListener(this));
        EditText maskEditText = passwordField.getEditText();
        maskEditText.setOnClickListener(new LoginHideKeyboardListener(maskEditText));
        // keyboard must be set before the login button is used in password mode, because that
        // click reads its cipher text.
        keyboard = setupUnionKeyboard(this, maskEditText, false, 18);
    }
}

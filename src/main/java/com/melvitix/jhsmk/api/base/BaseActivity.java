/*
 * Gives every screen a shared lifecycle. onCreate registers the activity with ActivityStack and,
 * when the subclass's ViewModel is a StateProvider, sends its request states to onRequestState.
 * onRequestState shows or hides one loading dialog and records outgoing calls. onDestroy undoes
 * this by hiding the dialog, cancelling the recorded calls and unregistering the activity.
 * Subclasses supply initData, initView and initViewModel, and the other helpers wrap the status
 * bar, the password keyboard and the login entry points.
 */
package com.melvitix.jhsmk.api.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.ImmersionBar;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.login.LoginActivity_;
import com.melvitix.jhsmk.listener.PhoneCMCCListener;
import com.melvitix.jhsmk.listener.UserInfoRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.dialog.KeyboardListener;
import app.keyboard.dialog.PasswordKeyboard;
import app.manager.ActivityStack;
import app.request.state.RequestState;
import app.request.viewmodel.StateProvider;
import okhttp3.Call;

/**
 * 页面基类：ViewModel、加载框、状态栏、安全键盘与一键登录入口
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared handler bound to the main looper, so code on any thread can post work to the UI
     * thread through it.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by startLoading and reused for every later load on this screen.
     */
    public Dialog loadingDialog;
    public UserInfoRefreshListener userInfoRefreshListener;
    /**
     * 本页发出的请求，页面销毁时取消
     */
    public final List<Call> calls = new ArrayList<>();

    public abstract void initData();

    public abstract void initView();

    public abstract ViewModel initViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.instance.activities.add(this);
        // A null ViewModel fails the instanceof test below, so screens without one get no
        // automatic loading handling.
        ViewModel viewModel = initViewModel();
        if (viewModel instanceof StateProvider) {
            ((StateProvider) viewModel).getStateLiveData().observe(this, this::onRequestState);
        }
    }

    /**
     * 请求状态：1 加载中，2 结束，5 请求已发出
     */
    public void onRequestState(RequestState state) {
        if (state == null) {
            return;
        }
        if (state.state == 1) {
            startLoading(state.message);
        } else if (state.state == 2) {
            dismissLoading();
        } else if (state.state == 5 && state.call != null) {
            calls.add(state.call);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so user info is refreshed after each visit to
        // another page.
        if (userInfoRefreshListener != null) {
            userInfoRefreshListener.getUserInfoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        // Pending calls are then cancelled so their callbacks stop, and the list is emptied.
        dismissLoading();
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
        ActivityStack.instance.activities.remove(this);
        super.onDestroy();
    }

    public void initImmersionBar(boolean darkFont) {
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(darkFont, 0.2F).init();
    }

    public void doBack() {
        finish();
    }

    /**
     * Each shorter overload fills in the default message and/or cancelable=true and ends in the
     * four-argument version.
     */
    public void startLoading() {
        startLoading("加载中...", true);
    }

    public void startLoading(String message) {
        startLoading(message, true);
    }

    public void startLoading(boolean cancelable) {
        startLoading("加载中...", cancelable);
    }

    public void startLoading(String message, boolean cancelable) {
        // Request callbacks call this from the network thread; the dialog is made on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts itself with the same arguments, so the checks and dialog work below only
            // run on the main thread.
            runOnUiThread(() -> startLoading(message, cancelable));
            return;
        }
        // A finishing activity can no longer show a dialog, so requests that arrive late are
        // dropped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_loading);
            if (loadingDialog.getWindow() != null) {
                // ColorDrawable(0) is fully transparent, so only the layout's own background is
                // visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        TextView messageText = loadingDialog.findViewById(R.id.tv_loading_message);
        messageText.setText(message);
        // The message and cancelable flag are reapplied on every call, so a second request while
        // the dialog is showing only updates them.
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setUserInfoRefreshListener(UserInfoRefreshListener listener) {
        this.userInfoRefreshListener = listener;
    }

    /**
     * 密码输入框绑定安全键盘
     *
     * @param numeric   只用数字键盘
     * @param maxLength 最大长度
     */
    public PasswordKeyboard setupUnionKeyboard(Activity activity, EditText editText, Boolean numeric, int maxLength) {
        // Each call builds a new PasswordKeyboard bound to the field and passes numeric and
        // maxLength through unchanged.
        return new PasswordKeyboard(activity, editText, numeric, maxLength);
    }

    /**
     * 密码输入框绑定安全键盘，键盘的输入事件交给 listener
     */
    public PasswordKeyboard setupUnionKeyboard(Activity activity, EditText editText, Boolean numeric, int maxLength, KeyboardListener listener) {
        PasswordKeyboard keyboard = setupUnionKeyboard(activity, editText, numeric, maxLength);
        keyboard.dialog.listener = listener;
        return keyboard;
    }

    /**
     * 支付密码输入框绑定安全键盘
     */
    public PasswordKeyboard setupUnionKeyboardPay(Activity activity, EditText editText, Boolean numeric, int maxLength) {
        // Uses the same keyboard set-up as setupUnionKeyboard without a listener.
        return setupUnionKeyboard(activity, editText, numeric, maxLength);
    }

    /**
     * 登录密码须为 8-18 位字母与数字的组合
     */
    public boolean isNotLegalPwd(PasswordKeyboard keyboard) {
        // Returns true when the text is shorter than 8, has no digit, or has no upper- or
        // lowercase letter; mask 6 covers both letter bits. For example, "abc12345" has length 8
        // and flags 1|4 = 5. Both 5&1 and 5&6 are non-zero, so the result is false.
        int types = keyboard.dialog.getTypeFlags();
        // 1 数字，2 大写，4 小写
        return keyboard.getInputText().length() < 8 || (types & 1) == 0 || (types & 6) == 0;
    }

    /**
     * 一键登录预取号。运营商取号服务不在本应用内，直接进入回调
     */
    public void PGWGetMobile(PhoneCMCCListener listener) {
        // Calls back at once without fetching a number.
        listener.getPhonePermission();
    }

    /**
     * 一键登录。运营商一键登录不可用时进入账号登录页
     *
     * @param fromJs 由网页发起，登录结果经 IBridgeImpl.loginHandler 回到网页
     */
    public void loginCMCC(boolean fromJs) {
        // Opens the account login screen the same way whatever the value of fromJs.
        startActivity(new Intent(this, LoginActivity_.class));
    }
}

/*
 * Handles the get-code tap on the bank card page. It rejects a phone entry that is empty or not
 * exactly 11 characters with a warning toast. Otherwise it marks the state as sending and posts
 * the phone with type 90 to the SMS endpoint, using SmsSendCallback. The pending Call is then
 * posted as state 5.
 */
package app.auth;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.auth.UserBankCardAuthActivity;

import app.pool.AppUtils;
import app.request.state.RequestState;
import app.common.ToastMessages;

import okhttp3.Call;

public final class SendSmsClickListener implements View.OnClickListener {
    public final UserBankCardAuthActivity activity;

    public SendSmsClickListener(UserBankCardAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserBankCardAuthActivity act = this.activity;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 点击“获取验证码”：校验手机号（非空且 11 位），不符合直接提示；
        // 2) 通过 UserAuthViewModel 请求 /user/base/sendSms（type=90）；
        // 3) 发送成功时回调会通知 UI 开启倒计时；失败时通过错误分支提示用户；
        // ────────────────────────────────────────────────────────────────────────────
        String mobile = act.phoneField.getText();
        // The || short-circuits, so length() is read only after isNotEmpty passes; a 10-character
        // entry fails here and no request is sent.
        if (!AppUtils.isNotEmpty(mobile) || mobile.length() != 11) {
            ToastMessages.showWarningToast("请输入正确的手机号码");
            return;
        }
        UserAuthViewModel viewModel = act.authViewModel;
        RequestState state = viewModel.state;
        state.state = 1;
        state.message = "验证码发送中...";
        // setValue delivers at once during this main-thread click, so observers see the sending
        // message before the request starts.
        viewModel.stateLiveData.setValue(state);
        JSONObject object = new JSONObject();
        object.put("phone", mobile);
        object.put("type", "90");
        String url = "/user/base/sendSms";
        Call call = APIClient.getInstance().httpPost(url, object, new SmsSendCallback(viewModel), true);
        RequestState stateNow = viewModel.state;
        stateNow.state = 5;
        stateNow.call = call;
        viewModel.stateLiveData.postValue(stateNow);
    }
}

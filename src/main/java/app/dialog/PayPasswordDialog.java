/*
 * Collects a six-digit payment password and submits a pay request for the order held by the paying
 * activity. onViewCreated wires the buttons and schedules a KeyboardSetupTask 50 ms later on the
 * shared handler, and onClick reads the entry through passwordHelper. The confirm path needs the
 * listener to be a PaymentDialogCallback. Its activity supplies the order number and selected
 * card, and its inputTime is sent alongside the cipher text. Both the confirm and the cancel path
 * hide the keyboard and post dismiss 50 ms later.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.PaymentCardItem;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;
import com.melvitix.jhsmk.widget.EditTextField;

import java.util.Objects;

import app.common.DialogUtil;
import app.common.KeyboardUtil;
import app.common.ToastMessages;
import app.keyboard.dialog.PasswordKeyboard;
import app.pool.AppUtils;
import app.payment.flow.PayResultCallback;
import app.payment.flow.PaymentDialogCallback;

/**
 * 支付密码弹框
 */
@SuppressLint("ValidFragment")
public class PayPasswordDialog extends DialogFragment implements View.OnClickListener {

    public BaseActivity activity;
    /**
     * Read on every confirm click without a null check, so it must be assigned before the user
     * presses sure.
     */
    public PasswordKeyboard passwordHelper;
    /**
     * Must be a PaymentDialogCallback for the confirm path. When it is null, confirm does nothing
     * and only cancel closes the dialog.
     */
    public PayPasswordListener listener;

    public TextView sureButton;
    public TextView cancelButton;
    public EditTextField pwdInput;
    public final static int DEFAULT_VALUE = 0;

    public PayPasswordDialog() {}

    public PayPasswordDialog(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.DialogTipStyle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if(window!=null){
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = AppUtils.getScreenWidth() - 200;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_trade_pwd, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sureButton = view.findViewById(R.id.text_sure);
        cancelButton = view.findViewById(R.id.text_cancel);
        pwdInput = view.findViewById(R.id.et_pwd_input);
        // Posted with a 50 ms delay, so the keyboard setup runs only after onViewCreated has
        // returned.
        BaseActivity.HANDLER.postDelayed(new KeyboardSetupTask(this), 50);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_sure) {
            if (listener != null) {
                // The plain input length gates the request. "12345" has length 5, so it shows the
                // warning toast and leaves the dialog open; six or more characters continue.
                if(passwordHelper.getInputText().length() < 6){
                    ToastMessages.showWarningToast("请输入6位正确密码");
                    return;
                }
                // The cipher text from the helper, not the plain input, goes into the request.
                String password = passwordHelper.getCipherText();
                PaymentDialogCallback callback = (PaymentDialogCallback) listener;
                PaymentOperateActivity payActivity = callback.activity;
                String md5 = callback.inputTime;
                // The loading indicator is shown on the paying activity before the request is
                // posted.
                DialogUtil.showDialogDelayed(payActivity, true);
                JSONObject params = new JSONObject();
                params.put("orderNo", payActivity.orderNo);
                params.put("paymentMethod", "SELF_ACCOUNT");
                PaymentCardItem card = payActivity.selectedCard;
                // cardNo is sent only when the activity has a selected card; otherwise the request
                // carries order number, method, password and md5 alone.
                if (card != null) {
                    params.put("cardNo", card.getCardNo());
                }
                params.put("password", password);
                params.put("md5", md5);
                params.toJSONString();
                // The result is handled by a PayResultCallback for the paying activity, not by
                // this dialog.
                PayAPIClient.getInstance().postRequest("/v1/order/pay", params, new PayResultCallback(payActivity), true);
                KeyboardUtil.hideKeyboard(this.pwdInput.getEditText());
                BaseActivity.HANDLER.postDelayed(this::dismiss, 50);
            }
        }else{
            KeyboardUtil.hideKeyboard(this.pwdInput.getEditText());
            BaseActivity.HANDLER.postDelayed(this::dismiss, 50);
        }
    }

    public interface PayPasswordListener {
    }

}

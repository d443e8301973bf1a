/*
 * Shows a nickname editor and, on confirm, sends the new name to the server while the caller's
 * view model tracks the request. The constructor seeds the field, onViewCreated fills the edit box
 * and wires both buttons, and onClick either validates and posts the change or hides the keyboard
 * and closes. The request path relies on the listener being a MeLoadingListener. Its activity
 * supplies the view model that shows loading, receives the callback and records the pending call.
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
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.widget.EditTextField;

import java.util.Objects;

import okhttp3.Call;

import app.common.KeyboardUtil;
import app.common.ToastMessages;
import app.me.fragment.ChangeHeadImageCallback;
import app.me.fragment.MeLoadingListener;
import app.me.fragment.MineViewModel;
import app.pool.AppUtils;
import app.request.state.RequestState;

/**
 * 修改昵称弹框
 */
@SuppressLint("ValidFragment")
public class NicknameDialog extends DialogFragment implements View.OnClickListener {
    public EditTextField nickNameField;
    public TextView sureButton;
    public TextView cancelButton;
    /**
     * Stays "" when the constructor receives an empty name, so the edit box starts blank.
     */
    public String nickname = "";
    public NicknameListener listener;

    public NicknameDialog() {}

    public NicknameDialog(String nickname) {
        if (!AppUtils.isEmpty(nickname)) {
            this.nickname = nickname;
        }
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
        return inflater.inflate(R.layout.dialog_modify_nickname, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sureButton = view.findViewById(R.id.text_sure);
        cancelButton = view.findViewById(R.id.text_cancel);
        nickNameField = view.findViewById(R.id.nickNameEdit);
        nickNameField.setText(nickname);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_sure) {
            // With no listener the sure button does nothing: no validation and no request.
            if (listener != null) {
                String nickName = this.nickNameField.getText();
                // An empty entry only shows a warning toast; the dialog stays open and nothing is
                // sent.
                if(AppUtils.isEmpty(nickName)){
                    ToastMessages.showWarningToast("请输入昵称");
                    return;
                }
                // The listener must be a MeLoadingListener, or this cast throws. Its activity's
                // view model drives the loading indicator and the request state.
                MineViewModel viewModel = ((MeLoadingListener)listener).activity.viewModel;
                viewModel.showLoading();
                JSONObject params = new JSONObject();
                params.put("nickName", nickName);
                // The sure path does not dismiss the dialog. The response goes to a
                // ChangeHeadImageCallback built on the same view model.
                Call call = APIClient.getInstance().httpPost("/user/base/changeNickName", params, new ChangeHeadImageCallback(viewModel), true);
                // The Call and state 5 are written into the view model's shared state
                // object, and that same object is then passed to stateLiveData.
                RequestState requestState = viewModel.state;
                requestState.state = 5;
                requestState.call = call;
                viewModel.stateLiveData.postValue(requestState);
            }
        }else if (v.getId() == R.id.text_cancel) {
            // The keyboard hide is requested first, and dismiss is posted 100 ms later on the
            // shared handler instead of being called directly. This keeps the field's window
            // present while the hide request is made.
            KeyboardUtil.hideKeyboard(this.nickNameField.getEditText());
            BaseActivity.HANDLER.postDelayed(this::dismiss, 100);
        }
    }

    /**
     * Declares no methods; it only types the listener field, which onClick casts to
     * MeLoadingListener.
     */
    public interface NicknameListener {
    }
}

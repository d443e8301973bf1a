/*
 * Shows a centered tip with one button over whatever activity is on top of ActivityStack. The text
 * and the button label come from the constructor fields: an empty message shows blank, and an
 * empty label falls back to the default confirm text. showTip is the entry point; it shows nothing
 * once the fragment manager has saved its state, and it does not add the same instance twice.
 * Pressing the button dismisses the dialog first and then calls TipListener.makeSure if a listener
 * is set.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melvitix.jhsmk.R;

import app.manager.ActivityStack;
import app.pool.AppUtils;

import java.util.Objects;

/**
 * 提示弹框
 */
@SuppressLint("ValidFragment")
public class TipDialog extends DialogFragment implements View.OnClickListener {

    public TextView tipText;
    public TextView sureButton;
    public TipListener listener;
    public String message = "";
    public String sureText = "";

    public TipDialog() {
    }

    @SuppressLint("ValidFragment")
    public TipDialog(String message) {
        this.message = message;
    }

    public TipDialog(String message, String sureText) {
        this.message = message;
        this.sureText = sureText;
    }

    /**
     * The top activity must be an AppCompatActivity, or the cast fails; an empty stack makes
     * getTopActivity throw.
     */
    public void showTip() {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.instance.getTopActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        // When manager.isStateSaved() is true, nothing is shown.
        if (manager.isStateSaved()) {
            return;
        }
        // Flushes queued transactions so that isAdded reflects a show that was just committed,
        // which keeps two quick calls from adding this fragment twice under the dialog_tip tag.
        manager.executePendingTransactions();
        if (!isAdded()) {
            show(manager, "dialog_tip");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the tip theme is set in onCreate, before the dialog is built from
        // it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTipStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            //设置弹出框的宽度，减去200保证左右各100间距
            params.width = AppUtils.getScreenWidth() - 200;
            // On a screen 1080 pixels wide this gives 880 pixels, centered, with the height
            // following the content.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        return inflater.inflate(R.layout.dialog_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 提示内容
        tipText = view.findViewById(R.id.text_tip);
        if (!AppUtils.isEmpty(message)) {
            tipText.setText(message);
        } else {
            tipText.setText("");
        }
        // 确定按钮
        sureButton = view.findViewById(R.id.text_sure);
        if (!AppUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        } else {
            sureButton.setText("确定");
        }

        // 设置点击事件
        sureButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_sure:
                dismiss();
                if (listener != null) {
                    listener.makeSure();
                }
                break;
            default:
                break;
        }
    }

    public interface TipListener {
        void makeSure();
    }
}

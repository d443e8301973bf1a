/*
 * Shows a confirmation dialog whose header, message and both button labels come from the
 * constructor, with fixed defaults for any empty one. The values sit only in fields. onViewCreated
 * applies them and registers this class as the click handler for both buttons. showDialog adds the
 * dialog to the top activity's fragment manager under a tag, and onClick forwards each button to
 * the public listener without closing the dialog itself.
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
import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melvitix.jhsmk.R;

import java.util.Objects;

import app.manager.ActivityStack;
import app.pool.AppUtils;

@SuppressLint("ValidFragment")
public class CustomConfirmDialog extends DialogFragment implements View.OnClickListener {
    public TextView tipText;
    public String message = "";
    public TextView sureButton;
    public TextView cancelButton;
    public TextView titleText;
    public CustomConfirmListener listener;
    public String title = "";
    /**
     * An empty value makes the sure button show the default label chosen in onViewCreated.
     */
    public String sureText = "";
    public String cancelText = "";

    /**
     * Any argument may be empty; onViewCreated then substitutes the default header or button
     * label. Values are not written to arguments, so a rebuild through the no-argument constructor
     * loses them.
     */
    public CustomConfirmDialog(String title, String message, String sureText, String cancelText) {
        this.title = title;
        this.message = message;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    public CustomConfirmDialog() {
        this.message = "";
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

    @SuppressLint({"InflateParams", "SetTextI18n"})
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
        return inflater.inflate(R.layout.dialog_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipText = view.findViewById(R.id.text_tip);
        titleText = view.findViewById(R.id.text_header);
        titleText.setText(AppUtils.isEmpty(title) ? "温馨提示" : title);
        tipText.setText(message);
        sureButton = view.findViewById(R.id.text_sure);
        cancelButton = view.findViewById(R.id.text_cancel);
        // For example, sureText "" shows the default label, while sureText "Pay" shows "Pay"; the
        // cancel label follows the same rule.
        sureButton.setText(AppUtils.isEmpty(sureText) ? "确定" : sureText);
        cancelButton.setText(AppUtils.isEmpty(cancelText) ? "取消" : cancelText);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * The top activity must be an AppCompatActivity, or the cast throws. Nothing is shown while
     * manager.isStateSaved() is true.
     */
    public void showDialog(){
        AppCompatActivity activity = (AppCompatActivity)ActivityStack.instance.getTopActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        if(manager.isStateSaved()){
            return;
        }
        // Executing queued transactions first lets isAdded() see a show() of this instance that is
        // still pending, so repeated calls add it only once.
        manager.executePendingTransactions();
        if(!this.isAdded()){
            this.show(manager, "dialog_tip");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Neither branch calls dismiss(), so the dialog stays on screen until the listener or
        // other code closes it. With a null listener, both buttons do nothing.
        if (v.getId() == R.id.text_sure) {
            if (listener != null) {
                listener.makeSure();
            }
        }else if (v.getId() == R.id.text_cancel) {
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    /**
     * Both methods are called from onClick while the dialog is still showing.
     */
    public interface CustomConfirmListener {
        void makeSure();
        void cancel();
    }
}

/*
 * Shows a two-button confirmation with an optional header and a message, and reports which button
 * was pressed. Title and message live only in fields set by the constructors. onViewCreated copies
 * them into the views, substituting a default header when the title is empty. showDialog attaches
 * the dialog to the top activity's fragment manager, and onClick dismisses before notifying the
 * public listener.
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
public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    public TextView tipText;
    /**
     * Not saved in arguments, so an instance the framework rebuilds through the no-argument
     * constructor shows an empty message and the default header.
     */
    public String message = "";
    public TextView sureButton;
    public TextView cancelButton;
    public TextView headerText;
    public ConfirmListener listener;
    public String title = "";

    public ConfirmDialog(String message) {
        this.message = message;
    }

    public ConfirmDialog(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public ConfirmDialog() {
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
            // Same sizing as the other centered dialogs: for example, a 1080-wide screen gives an
            // 880-wide window whose height follows the content.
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
        headerText = view.findViewById(R.id.text_header);
        // An empty title falls back to the fixed default header text.
        headerText.setText(AppUtils.isEmpty(title) ? "温馨提示" : title);
        tipText.setText(message);
        sureButton = view.findViewById(R.id.text_sure);
        cancelButton = view.findViewById(R.id.text_cancel);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void showDialog(){
        // The top activity must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity)ActivityStack.instance.getTopActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Nothing is shown while manager.isStateSaved() is true.
        if(manager.isStateSaved()){
            return;
        }
        // Flushing queued transactions first makes isAdded() true if an earlier show() of this
        // instance is still queued, so a second call does not add it again.
        manager.executePendingTransactions();
        if(!this.isAdded()){
            // "dialog_tip" is the same tag the other dialogs' showDialog methods use.
            this.show(manager, "dialog_tip");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dismisses on every click, then forwards by id; with a null listener the dialog simply
        // closes with no callback.
        dismiss();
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
     * makeSure is called for the sure button and cancel for the cancel button, each after
     * dismiss() has been requested.
     */
    public interface ConfirmListener {
        void makeSure();
        void cancel();
    }
}

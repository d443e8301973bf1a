/*
 * Shows a consent dialog that names a third-party service in its tip text and reports the user's
 * choice. The constructor stores the name both in a field and in the arguments. onCreateView sizes
 * the window. onViewCreated reads the name back from the arguments, builds the tip with both
 * mentions of the name colored, and wires the two buttons. Each button click dismisses the dialog
 * and then calls the public listener field, which callers must set before a click for anything to
 * be reported.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

import com.melvitix.jhsmk.R;

import java.util.Objects;

import app.pool.AppUtils;

/**
 * 开通授权弹框
 */
@SuppressLint("ValidFragment")
public class AgreementDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set by the caller after construction; both click paths skip the callback when it is null.
     */
    public AgreementListener listener;

    public TextView rejectButton;
    public TextView sureButton;
    public TextView tipText;
    /**
     * Starts as "", so a dialog built without arguments takes the empty-name branch and shows
     * blank tip text.
     */
    public String serviceName = "";
    public CheckBox protocolCheckBox;

    public AgreementDialog() {}

    /**
     * The name is also kept in the arguments, so an instance the framework rebuilds through the
     * no-argument constructor shows the same tip; the listener lives only in its field.
     */
    public AgreementDialog(String serviceName) {
        this.serviceName = serviceName;
        Bundle args = new Bundle();
        args.putString("serviceName", serviceName);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.DialogTipStyle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if(window!=null){
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the reported screen width less 200, so a 1080-wide screen gives an 880-wide
            // dialog; height follows the content.
            lp.width = AppUtils.getScreenWidth() - 200;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_auth_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When arguments exist they take precedence over the field.
        if (getArguments() != null) {
            serviceName = getArguments().getString("serviceName");
        }
        protocolCheckBox = view.findViewById(R.id.cb_protocol);
        tipText = view.findViewById(R.id.text_tip);
        if(!AppUtils.isEmpty(serviceName)){
            String text = "为了便于您使用"+serviceName+"的服务，"+"示例应用将您的以下信息传递给"+serviceName+"。您通过第三方服务页面主动提供给第三方商户的个人信息，相关信息保护责任由第三方商户承担。";
            // The name is inserted twice. index1 is the first match, at position 7 when the name
            // does not occur in the fixed lead-in. Searching from index1 + 1 always reaches the
            // second inserted copy, so neither index is -1. For example, with the name "ABC" the
            // first span covers 7 to 10 and the second covers the later copy.
            int index1 = text.indexOf(serviceName);
            int index2 = text.indexOf(serviceName,index1+1);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Both occurrences get the same foreground color, and each span is exactly
            // serviceName.length() characters long.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1A75DC")), index1, index1 + serviceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1A75DC")), index2, index2 + serviceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipText.setText(builder);
            // A fully transparent highlight color means a pressed tip shows no highlight
            // background.
            tipText.setHighlightColor(Color.parseColor("#00000000"));
        }else{
            tipText.setText("");
        }
        sureButton = view.findViewById(R.id.text_sure);
        rejectButton = view.findViewById(R.id.text_reject);
        rejectButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Sure dismisses first, then passes the checkbox state. The callback is skipped if
        // protocolCheckBox is null, which is the case until onViewCreated has run.
        if (v.getId() == R.id.text_sure) {
            dismiss();
            if (listener != null && protocolCheckBox != null) {
                listener.makeSure(protocolCheckBox.isChecked());
            }
        } else if (v.getId() == R.id.text_reject) {
            dismiss();
            if (listener != null) {
                listener.reject();
            }
        }
    }

    /**
     * reject is called for the reject button. makeSure is called for the sure button, with whether
     * the protocol box was ticked at the moment of the click.
     */
    public interface AgreementListener {

        void reject();

        void makeSure(boolean checked);

    }
}

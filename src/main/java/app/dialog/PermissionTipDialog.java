/*
 * Shows a full-width message panel pinned to the top of the screen. The message is set through the
 * constructor and copied into the tip view in onViewCreated. showDialog adds the dialog to the top
 * activity's fragment manager under a fixed tag, and onClick dismisses for the sure view id only.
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
public class PermissionTipDialog extends DialogFragment implements View.OnClickListener {
    public TextView tipText;
    /**
     * Held only in this field and not in arguments, so an instance rebuilt through the no-argument
     * constructor shows blank text.
     */
    public String message = "";

    public PermissionTipDialog() {}

    public PermissionTipDialog(String message) {
        this.message = message;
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
            // Unlike the centered dialogs, the window spans the full reported screen width and
            // sits at the top, with its height following the content.
            lp.width = AppUtils.getScreenWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_permission_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipText = view.findViewById(R.id.text_tip);
        // An empty message sets the tip to "" rather than leaving whatever text the layout
        // supplies.
        if(!AppUtils.isEmpty(message)){
            tipText.setText(message);
        }else{
            tipText.setText("");
        }
    }

    /**
     * The top activity must be an AppCompatActivity. Nothing is shown while manager.isStateSaved() is true, and
     * isAdded() blocks adding this instance twice.
     */
    public void showDialog(){
        AppCompatActivity activity = (AppCompatActivity)ActivityStack.instance.getTopActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        if(manager.isStateSaved()){
            return;
        }
        // Flushing pending transactions lets isAdded() reflect a show() still queued from an
        // earlier call.
        manager.executePendingTransactions();
        if(!this.isAdded()){
            this.show(manager, "dialog_tip");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the text_sure id dismisses; any other view id is ignored.
        if (v.getId() == R.id.text_sure) {
            dismiss();
        }
    }
}

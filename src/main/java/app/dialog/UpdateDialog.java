/*
 * Shows a centered update prompt with the update log, an update button, and one of two other
 * buttons: exit for a forced update, or do-not-remind for an optional one. The constructor stores
 * the log and the flag both in fields and in the arguments, and onViewCreated reads them back from
 * the arguments before choosing which button to show. Every button needs a listener to be set. The
 * do-not-remind and update buttons also cast it to UpdateManager.UpdateCallback, whose manager
 * supplies the activity and the dialog to dismiss. Exit and do-not-remind record a flag in the
 * update preferences, and update starts the storage permission request.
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

import androidx.fragment.app.DialogFragment;

import com.melvitix.jhsmk.R;
import com.hjq.permissions.XXPermissions;

import app.common.LazySingleton;
import app.common.SpUtils;
import app.manager.ActivityStack;
import app.pool.AppUtils;
import app.update.StoragePermissionCallback;
import app.update.UpdateManager;

import java.util.Objects;

/**
 * 更新弹框提示
 */
@SuppressLint("ValidFragment")
public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    public TextView updateLogText;
    public TextView exitButton;
    public TextView notNotifyButton;
    public TextView updateButton;
    /**
     * Must be an UpdateManager.UpdateCallback for the do-not-remind and update buttons, which cast
     * it; while it is null, every button does nothing.
     */
    public UpdateListener listener;
    public String updateLog = "";
    public boolean forceUpdate = false;

    public UpdateDialog() {
    }

    /**
     * Both values are also kept in the arguments, so an instance the framework rebuilds through the
     * no-arg constructor shows the same log and buttons; the listener lives only in its field.
     */
    public UpdateDialog(String updateLog, boolean forceUpdate) {
        this.updateLog = updateLog;
        this.forceUpdate = forceUpdate;
        Bundle args = new Bundle();
        args.putString("updateLog", updateLog);
        args.putBoolean("forceUpdate", forceUpdate);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        return inflater.inflate(R.layout.dialog_app_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The arguments override the fields, so a recreated instance that starts with default
            // fields still gets the values passed to the two-argument constructor.
            updateLog = getArguments().getString("updateLog");
            forceUpdate = getArguments().getBoolean("forceUpdate");
        }

        updateLogText = view.findViewById(R.id.text_update_log);
        exitButton = view.findViewById(R.id.text_exit_app);
        notNotifyButton = view.findViewById(R.id.text_not_notify);
        updateButton = view.findViewById(R.id.text_update);

        updateButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        notNotifyButton.setOnClickListener(this);

        // An empty log leaves the text view showing whatever the layout defines.
        if (AppUtils.isNotEmpty(updateLog)) {
            updateLogText.setText(updateLog);
        }
        // Exactly one of exit and do-not-remind is visible: a true forceUpdate shows exit, and
        // false shows do-not-remind.
        if (forceUpdate) {
            exitButton.setVisibility(View.VISIBLE);
            notNotifyButton.setVisibility(View.GONE);
        } else {
            exitButton.setVisibility(View.GONE);
            notNotifyButton.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_exit_app) {
            if (listener != null) {
                LazySingleton.getInstance();
                // Records true for the update-show flag, then finishes every registered activity
                // and ends the process through ActivityStack.exitApp.
                SpUtils.getInstance("jinhua_update_sp").putBoolean("jinhua_update_show", true);
                ActivityStack.instance.exitApp();
            }
        } else if (v.getId() == R.id.text_not_notify) {
            if (listener != null) {
                UpdateManager.UpdateCallback callback = (UpdateManager.UpdateCallback) listener;
                LazySingleton.getInstance();
                // Records false for the same flag and dismisses the dialog that the manager holds,
                // leaving the app running.
                SpUtils.getInstance("jinhua_update_sp").putBoolean("jinhua_update_show", false);
                callback.manager.updateDialog.dismiss();
            }
        } else if (v.getId() == R.id.text_update) {
            if (listener != null) {
                UpdateManager manager = ((UpdateManager.UpdateCallback) listener).manager;
                PermissionTipDialog tipDialog = new PermissionTipDialog("\u5f00\u542f\u6587\u4ef6\u5b58\u50a8\u6743\u9650\uff0c\u65b9\u4fbf\u60a8\u4e0b\u8f7d\u66f4\u65b0\u5b89\u88c5\u5305\u3002");
                // 未授予存储权限时先展示权限说明
                if (!AppUtils.hasStoragePermission(manager.activity)) {
                    // The explanation dialog is shown only while storage permission is missing.
                    // The request below runs either way, and its callback receives both the
                    // manager and this tip dialog.
                    tipDialog.showDialog();
                }
                XXPermissions.with(manager.activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new StoragePermissionCallback(manager, tipDialog));
            }
        }
    }

    public interface UpdateListener {
    }
}

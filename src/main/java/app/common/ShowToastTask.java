/*
 * Shows a centered toast built from the view_toast_tip layout, with the given text and icon. The
 * previous toast is kept in ToastHelper.toast across runs and is cancelled before a new one is
 * made, so a new message replaces the old one at once instead of queueing behind it.
 */
package app.common;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.utils.Utils;

/**
 * 显示自定义Toast的Runnable任务。
 */
public final class ShowToastTask implements Runnable {
    public final String message;
    public final int iconRes;
    public final int duration;

    public ShowToastTask(String message, int iconRes, int duration) {
        this.message = message;
        this.iconRes = iconRes;
        this.duration = duration;
    }

    @Override
    public void run() {
        String message = this.message;
        int iconRes = this.iconRes;
        int duration = this.duration;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The application
        // context from Utils.getApp() is used, so no Activity is needed.
        LayoutInflater inflater = (LayoutInflater) Utils.getApp().getSystemService("layout_inflater");
        // Inflating with a null parent means the root's layout parameters are not applied; the
        // lint warning about that is suppressed.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.view_toast_tip, null);
        ((TextView) view.findViewById(R.id.title_tv)).setText(message);
        ((ImageView) view.findViewById(R.id.icon_iv)).setImageResource(iconRes);
        if (ToastHelper.toast != null) {
            ToastHelper.toast.cancel();
            ToastHelper.toast = null;
        }
        // After the block above the field is null, so a fresh Toast is created on every run.
        if (ToastHelper.toast == null) {
            ToastHelper.toast = new Toast(Utils.getApp());
        }
        ToastHelper.toast.setDuration(duration);
        ToastHelper.toast.setGravity(Gravity.CENTER, 0, 0);
        ToastHelper.toast.setView(view);
        ToastHelper.toast.show();
    }
}

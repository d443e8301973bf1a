/*
 * Shows a share sheet anchored to the bottom of the screen, with two share buttons and a cancel
 * action, and sends each tap back through a listener that must be a BaseApplication.ShareCallback.
 * onCreateView styles the window and inflates the layout, onStart sets the dim level, and
 * onViewCreated wires the three views to onClick. Every branch then dismisses the dialog held by
 * the application, and does nothing when no listener is set.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseApplication;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;

import app.pool.AppUtils;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    public TextView cancelText;
    public LinearLayout friendsButton;
    public LinearLayout momentsButton;
    /**
     * Set by the caller before any tap; onClick casts it to BaseApplication.ShareCallback, so any
     * other implementation fails the cast on the first tap.
     */
    public ShareListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here, before the returned view becomes the dialog's
        // content; requireNonNull throws if the fragment has no dialog.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // The window spans the full screen width, takes the content's height and is pinned to
            // the bottom with the BottomToTopAnim animation; the transparent background means only
            // the inflated layout is drawn.
            params.width = AppUtils.getScreenWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BottomToTopAnim;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        return inflater.inflate(R.layout.view_share_bottom, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the content behind the sheet by half; this is set in onStart, once the dialog's
            // window exists and is about to be shown.
            params.dimAmount = 0.5F;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelText = view.findViewById(R.id.cancel);
        friendsButton = view.findViewById(R.id.linear_friends);
        momentsButton = view.findViewById(R.id.linear_moments);

        cancelText.setOnClickListener(this);
        friendsButton.setOnClickListener(this);
        momentsButton.setOnClickListener(this);
    }



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The two share cases pass the callback's title, description and url to share and differ
        // only in the last argument: 0 for the friends button and 1 for the moments button.
        switch (v.getId()) {
            case R.id.linear_friends:
                if (listener != null) {
                    BaseApplication.ShareCallback callback = (BaseApplication.ShareCallback) listener;
                    callback.application.share(callback.title, callback.description, callback.url, 0);
                    callback.application.shareDialog.dismiss();
                }
                break;
            case R.id.linear_moments:
                if (listener != null) {
                    BaseApplication.ShareCallback callback = (BaseApplication.ShareCallback) listener;
                    callback.application.share(callback.title, callback.description, callback.url, 1);
                    callback.application.shareDialog.dismiss();
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    BaseApplication.ShareCallback callback = (BaseApplication.ShareCallback) listener;
                    // Cancel builds a message with what = -1 and passes it straight to
                    // handleMessage, so the bridge handler runs at once on this thread rather than
                    // through its queue.
                    Message message = new Message();
                    message.what = -1;
                    IBridgeImpl.shareHandler.handleMessage(message);
                    callback.application.shareDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 分享回调
    ///////////////////////////////////////////////////////////////////////////
    public interface ShareListener {
    }

}

/*
 * Centered consent dialog shown on first install. Its text colors two fixed character ranges and
 * makes them clickable, so each opens BrowserJsBridgeActivity_ with a protocol page address, using
 * the context stored in onAttach. The confirm and cancel views both route to this class's onClick,
 * which reaches the launching activity through host. Confirm moves on to
 * PermissionNotifyActivity_; cancel closes the activity and ends the process.
 */
package app.dialog;

import app.pool.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity_;
import com.melvitix.jhsmk.business.main.PermissionNotifyActivity_;

import app.launch.FirstInstallDialogListener;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class PrivacyAgreementDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public Context context;

    /**
     * Must be a FirstInstallDialogListener before a button is pressed. onClick casts it, so
     * another Host type throws ClassCastException, and a null host throws NullPointerException
     * when its activity field is read.
     */
    public Host host;

    public TextView cancelText;

    public TextView sureText;

    public TextView tipText;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        this.context = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Confirm opens PermissionNotifyActivity_ and finishes the current activity, so Back does
        // not return to this screen.
        if (v.getId() == R.id.text_sure) {
            Activity activity = ((FirstInstallDialogListener) host).activity;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, PermissionNotifyActivity_.class));
            activity.finish();
        } else if (v.getId() == R.id.text_cancel) {
            // Cancel finishes the activity and exits the process. If an exception is thrown on the
            // way, the catch still exits with status -1.
            Activity activity = ((FirstInstallDialogListener) host).activity;
            Objects.requireNonNull(activity);
            try {
                activity.finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception e) {
                System.exit(-1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(2, R.style.DialogTipStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 200 pixels less than the value AppUtils.getScreenWidth() returns.
            lp.width = AppUtils.getScreenWidth() - 200;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            // Color 0 gives a transparent window background, so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        return inflater.inflate(R.layout.dialog_agreement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        tipText = view.findViewById(R.id.text_tip);
        cancelText = view.findViewById(R.id.text_cancel);
        sureText = view.findViewById(R.id.text_sure);

        SpannableStringBuilder spannable = new SpannableStringBuilder("为了加强对您个人信息的保护，根据最新法律法规的要求，我们做此隐私政策公告，请您仔细阅读并确认“用户协议”和“隐私政策”。我们将严格按照政策的内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。");

        // The offsets index characters of the text above. 46 to 52 covers the quoted 用户协议 with its
        // quote marks (46 is the opening mark, 51 the closing one, and the end is exclusive), and
        // 53 to 59 covers the quoted 隐私政策 the same way. Editing any text before them shifts what
        // gets colored and clicked, so these numbers must move with it.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1A75DC")), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1A75DC")), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Overriding updateDrawState without calling super drops ClickableSpan's default link
        // color and underline. The ForegroundColorSpan color set above stays in effect and no
        // underline is drawn.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {

                Bundle bundle = new Bundle();
                bundle.putString("browserUrl", "https://portal.example/wiki/protocol/register.html");

                Intent intent = new Intent(context, BrowserJsBridgeActivity_.class);
                intent.putExtras(bundle);

                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {

                Bundle bundle = new Bundle();
                bundle.putString("browserUrl", "https://portal.example/wiki/protocol/privacy.html");

                Intent intent = new Intent(context, BrowserJsBridgeActivity_.class);
                intent.putExtras(bundle);

                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
        // spans would not react.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        tipText.setText(spannable);

        // A fully transparent highlight hides the flash shown while a link is pressed.
        tipText.setHighlightColor(Color.parseColor("#00000000"));

        sureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * Empty marker type. The only implementation onClick accepts is FirstInstallDialogListener.
     */
    public interface Host {
    }
}

/*
 * Bottom sheet that offers gesture and face login. Its window is set up like ListBottomDialog's:
 * full width, wrapped height, bottom gravity, slide-up animation and a transparent background.
 * Each row gets a listener that holds this dialog. A click dismisses the dialog before opening the
 * matching login activity.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvitix.jhsmk.R;

import app.common.UserSession;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class LoginWayDialog extends androidx.fragment.app.DialogFragment {

    public LinearLayout gestureLoginLayout;

    public LinearLayout faceLoginLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(2, R.style.DialogTipStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, which is why this runs in
        // onCreateView before inflating.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.BottomToTopAnim;
            window.setAttributes(lp);

            window.setBackgroundDrawable(new ColorDrawable());
        }

        return inflater.inflate(R.layout.dialog_login_way, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        gestureLoginLayout = view.findViewById(R.id.linear_gesture_login);
        faceLoginLayout = view.findViewById(R.id.linear_face_login);

        // The gesture row is shown only when UserSession.isGestureLoginReady() is true. Otherwise
        // it is GONE rather than INVISIBLE, so it takes no space. The face row is always visible.
        int value = UserSession.isGestureLoginReady() ? View.VISIBLE : View.GONE;
        gestureLoginLayout.setVisibility(value);

        // Listeners are attached even when the gesture row is hidden. A GONE view receives no
        // clicks, so this only matters if its visibility changes later.
        gestureLoginLayout.setOnClickListener(new GestureLoginClickListener(this));
        faceLoginLayout.setOnClickListener(new FaceLoginClickListener(this));
    }
}

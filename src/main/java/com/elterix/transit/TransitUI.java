/*
 * Entry point for the SDK's bundled screens. It forwards init to Transit and keeps the sign-in
 * account in the shared configuration. pop decides whether to show the host's login activity or
 * TransitActivity. A singleton holds the theme object and the current LoginCallback, while the
 * theme colour is cached statically after being read from stored UI config. The tint helpers apply
 * that colour, or a given one, to text, image and round views.
 */
package com.elterix.transit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.ui.TransitActivity;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

import app.transit.login.PopLoginCallback;
import app.transit.login.PopWithTypeLoginCallback;

public class TransitUI {

    /**
     * The sign-in request codes are consecutive from 101 to 109, with refund 102, recharge 103 and
     * card details 109. Inserting a code shifts every later value.
     */
    public static final int REQUEST_CODE_SIGN_IN_TO_ISSUE = 101;
    public static final int REQUEST_CODE_SIGN_IN_TO_REFUND = REQUEST_CODE_SIGN_IN_TO_ISSUE + 1;
    public static final int REQUEST_CODE_SIGN_IN_TO_RECHARGE = REQUEST_CODE_SIGN_IN_TO_REFUND + 1;
    public static final int REQUEST_CODE_SIGN_IN_TO_DELETE_CARD = REQUEST_CODE_SIGN_IN_TO_RECHARGE + 1;
    public static final int REQUEST_CODE_SIGN_IN_TO_FEEDBACK = REQUEST_CODE_SIGN_IN_TO_DELETE_CARD + 1;
    public static final int REQUEST_CODE_SIGN_IN_TO_ORDER = REQUEST_CODE_SIGN_IN_TO_FEEDBACK + 1;
    public static final int REQUEST_CODE_SIGN_IN_TO_VERIFICATION = REQUEST_CODE_SIGN_IN_TO_ORDER + 1;
    public static final int REQUEST_CODE_SIGN_IN_TO_RENEWAL = REQUEST_CODE_SIGN_IN_TO_VERIFICATION + 1;
    public static final int REQUEST_CODE_SIGN_IN_GET_CARD_DETAILS_INFO = REQUEST_CODE_SIGN_IN_TO_RENEWAL + 1;

    private static final TransitUI instance = new TransitUI();

    /**
     * 0 means not yet resolved. A configured colour that parses to 0 is therefore never cached and
     * is parsed again on each call.
     */
    private static int themeColor = 0;

    private final TransitTheme transitTheme = new TransitTheme();

    /**
     * Lives on the singleton. Each pop call replaces it, and getLoginCallback exposes it
     * statically.
     */
    private LoginCallback loginCallback;

    public static void init(TransitConfiguration configuration) {
        Transit.init(configuration);
    }

    /**
     * transitTheme is final, so theme values are merged in through copyWith rather than by
     * replacing the object.
     */
    private static void init(TransitConfiguration configuration, TransitTheme theme) {

        // SDK 初始化
        Transit.init(configuration);

        // 设置主题
        instance.transitTheme.copyWith(theme);
    }

    public static LoginCallback getLoginCallback() {
        return instance.loginCallback;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public static void login(String transitAccount, String authToken) {
        // needLogin only checks that the stored account is non-empty, so any non-empty account
        // counts as signed in.
        Transit.getConfiguration().setAccount(transitAccount, authToken);
    }

    public static void logout() {
        // Clearing the account to null makes needLogin return true.
        Transit.getConfiguration().setAccount(null, null);
    }

    /**
     * 是否需要登录，true - 需要登录， false - 不需要登录
     */
    public static boolean needLogin() {
        // Reading the account can throw TransitException. That failure is treated the same as not
        // being signed in.
        try {
            return TextUtils.isEmpty(Transit.getConfiguration().getAccount());
        } catch (TransitException e) {
            return true;
        }
    }

    public static <T extends Activity> void pop(Activity activity, Class<T> cls) {
        // The callback is replaced on every call, even when already signed in.
        instance.setLoginCallback(new PopLoginCallback(cls));
        if (needLogin()) {
            activity.startActivity(new Intent(activity, cls));
        } else {
            // Without a card type, pop opens the default CCard subtype.
            instance.showTransitUI(activity, CardSubType.CCard);
        }
    }

    public static <T extends Activity> void pop(Activity activity, Class<T> cls, CardSubType cardType) {
        instance.setLoginCallback(new PopWithTypeLoginCallback(cls));
        if (needLogin()) {
            activity.startActivity(new Intent(activity, cls));
        } else {
            // A null cardType falls back to CCard, matching the two-argument pop.
            instance.showTransitUI(activity, cardType == null ? CardSubType.CCard : cardType);
        }
    }

    private void showTransitUI(Activity activity, CardSubType cardType) {
        Intent intent = new Intent();
        intent.setClass(activity, TransitActivity.class);
        // The key cardSubType is how the subtype reaches TransitActivity. Renaming it on only one
        // side loses the value.
        intent.putExtra("cardSubType", cardType);
        activity.startActivity(intent);
    }

    public static void tint(View... views) {
        for (View view : views) {
            // Order matters: a RoundTextView that is also a TextView gets a background fill, not a
            // text colour. Views of any other type are left unchanged.
            if (view instanceof RoundTextView) {
                ((RoundTextView) view).getDelegate().setBackgroundColor(getThemeColor());
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(getThemeColor());
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getThemeColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Same dispatch as tint(View...), but with an explicit colour instead of the theme colour.
     */
    public static void tint(int color, View... views) {
        for (View view : views) {
            if (view instanceof RoundTextView) {
                ((RoundTextView) view).getDelegate().setBackgroundColor(color);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static int getThemeColor() {
        // Resolution is lazy. Stored config is consulted only until a configured colour has been
        // cached.
        if (themeColor == 0) {
            AppUIConfigInfo sdkAppUIConfigInfo = PreferenceUtils.getSdkAppUIConfigInfo();
            if (sdkAppUIConfigInfo == null || sdkAppUIConfigInfo.getThemeColor() == null) {
                // default color is not cached, so a later config can still apply
                return Color.parseColor("#3295EE");
            }
            // Color.parseColor throws IllegalArgumentException on a malformed string, and that
            // propagates to callers such as tint.
            themeColor = Color.parseColor(sdkAppUIConfigInfo.getThemeColor());
        }
        return themeColor;
    }

}

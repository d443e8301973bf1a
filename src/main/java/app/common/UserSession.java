/*
 * Keeps the logged-in user's state in the default SpUtils file: the access token, the user
 * serialized as JSON under "userCache", and gesture-lock flags tied to a phone number. Readers
 * re-parse the cached JSON on every call, so getUser reflects the last saveUser, and it yields an
 * empty User when nothing is cached. logout removes the token and the gesture keys, while
 * clearLoginCache removes the user cache and the card-prompt flag.
 */
package app.common;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.User;

import app.pool.AppUtils;

public final class UserSession {
    public static void clearLoginCache() {
        SpUtils.getDefault().remove("userCache", false);
        SpUtils.getDefault().remove("dian_zi_social_security_card", false);
    }

    public static String getMobileNo() {
        // Parses the cache twice; a user with no base block yields "".
        return getUser().getBase() != null ? getUser().getBase().getMobileNo() : "";
    }

    public static boolean isGestureLockOpen() {
        // a different user logged in: reset the gesture lock
        if (AppUtils.isNotEmpty(getMobileNo()) && !SpUtils.getDefault().getString("gesture_pwd_user_phone", "").equals(getMobileNo())) {
            clearGestureOpen();
            clearGestureSave();
            SpUtils.getDefault().putString("gesture_pwd_user_phone", getMobileNo());
        }

        return SpUtils.getDefault().getBoolean("gesture_pwd_open", false);
    }

    public static boolean isRealNameVerified() {
        return getUser().getBase() != null && "1".equals(getUser().getBase().getIsRealName());
    }

    public static User getUser() {
        // A null parse result, such as for an empty cache, falls back to a new User, so callers
        // never receive null.
        User user = JSON.parseObject(SpUtils.getDefault().getString("userCache", ""), User.class);
        return user != null ? user : new User();
    }

    public static String getAccessToken() {
        return SpUtils.getDefault().getString("accessToken", "");
    }

    public static boolean isLoggedIn() {
        // Requires both a non-empty token and a cached user whose base block is present.
        return !AppUtils.isEmpty(getAccessToken()) && getUser().getBase() != null;
    }

    public static boolean isGestureLoginReady() {
        // Calls isGestureLockOpen last, and that call can reset the gesture keys as a side effect.
        return !AppUtils.isEmpty(getAccessToken()) && !AppUtils.isEmpty(SpUtils.getDefault().getString("gesture_pwd_save", "")) && isGestureLockOpen();
    }

    public static boolean shouldPromptSocialCardClaim() {
        // True only while the flag set by markSocialCardPromptHandled is absent, the user is logged
        // in and verified, and signFlag is "0".
        return !SpUtils.getDefault().getBoolean("dian_zi_social_security_card", false) && isLoggedIn() && isRealNameVerified() && getUser().getRealName() != null && "0".equals(getUser().getRealName().getSignFlag());
    }

    public static void setUserFlag(String flag, boolean enabled) {
        // The key is the flag followed by the phone: flag "notice" with phone "P" gives "noticeP",
        // and with no user the key is just the flag.
        SpUtils.getDefault().putBoolean(new StringBuilder(flag).append(getMobileNo()).toString(), enabled);
    }

    public static void clearGestureSave() {
        SpUtils.getDefault().remove("gesture_pwd_save", false);
    }

    public static void clearGestureOpen() {
        SpUtils.getDefault().remove("gesture_pwd_open", false);
    }

    public static void logout() {
        SpUtils.getDefault().remove("accessToken", false);
        clearGestureOpen();
        clearGestureSave();
        // With the owner phone removed, the next isGestureLockOpen sees a mismatch and records the
        // current user afresh.
        SpUtils.getDefault().remove("gesture_pwd_user_phone", false);
    }

    public static void markSocialCardPromptHandled() {
        SpUtils.getDefault().putBoolean("dian_zi_social_security_card", true);
    }

    public static void saveAccessToken(String token) {
        SpUtils.getDefault().putString("accessToken", token);
    }

    public static void saveUser(User user) {
        if (user == null) {
            // A null user is replaced by an empty User, so the cache always holds parseable JSON.
            user = new User();
        }
        SpUtils.getDefault().putString("userCache", JSON.toJSONString(user));
    }
}

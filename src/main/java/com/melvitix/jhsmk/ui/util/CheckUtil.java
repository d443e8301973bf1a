package com.melvitix.jhsmk.ui.util;

import android.text.TextUtils;

/**
 * Checks of the values the user types on the action screens.
 */
public class CheckUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean isPhoneNumber(String s) {
        return isValidPhone(s);
    }

    public static boolean isMobilePhone(String s) {
        return isValidPhone(s);
    }

    /** Login password: 6-20 letters and/or digits. */
    public static boolean isValidPassword(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,20}");
    }

    public static boolean isPassword(String s) {
        return isValidPassword(s);
    }

    /** Trade password: 6 digits. */
    public static boolean isTradePassword(String s) {
        return s != null && s.matches("\\d{6}");
    }

    /** SMS code: 4-6 digits. */
    public static boolean isValidSmsCode(String s) {
        return s != null && s.matches("\\d{4,6}");
    }

    public static boolean isSmsCode(String s) {
        return isValidSmsCode(s);
    }

    public static boolean isVerifyCode(String s) {
        return isValidSmsCode(s);
    }

    /** Card number: 8-19 digits. */
    public static boolean isValidCardNumber(String s) {
        return s != null && s.matches("\\d{8,19}");
    }

    /** Name: 2-20 Chinese characters (a middle dot allowed) or letters. */
    public static boolean isValidName(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5·A-Za-z ]{2,20}");
    }

    public static boolean isName(String s) {
        return isValidName(s);
    }

    /** Resident ID: 18 characters with a valid check digit (or 15 digits, old form). */
    public static boolean isValidIdNumber(String s) {
        if (s == null) {
            return false;
        }
        if (s.matches("\\d{15}")) {
            return true;
        }
        if (!s.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(s.charAt(17)) == checks[sum % 11];
    }

    public static boolean isIdNumber(String s) {
        return isValidIdNumber(s);
    }
}

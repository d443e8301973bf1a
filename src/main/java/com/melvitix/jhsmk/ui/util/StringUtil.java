/*
 * Hides the middle of phone numbers, and all but the first character of names, before they are
 * displayed.
 */
package com.melvitix.jhsmk.ui.util;

/**
 * Masked forms of personal data for display.
 */
public class StringUtil {

    /** 13812345678 -> 138****5678. */
    public static String maskPhone(String phone) {
        // Strings shorter than 7 characters are returned unmasked, and null becomes empty.
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 张三丰 -> 张**. */
    public static String maskName(String name) {
        // A one-character name is returned as is.
        if (name == null || name.length() < 2) {
            return name == null ? "" : name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}

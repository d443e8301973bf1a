package com.melvitix.jhsmk.ui.util;

/**
 * Pads a form label with full-width spaces so that labels of different lengths line up (width in characters).
 */
public class AlignedTextUtils {

    public static String align(String text, int width) {
        if (text == null) {
            text = "";
        }
        int len = text.length();
        if (len >= width || len < 2) {
            return text;
        }
        // spread the missing width between the characters
        int gaps = len - 1;
        int missing = width - len;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(text.charAt(i));
            if (i < gaps) {
                int n = missing / gaps + (i < missing % gaps ? 1 : 0);
                for (int k = 0; k < n; k++) {
                    sb.append('\u3000');
                }
            }
        }
        return sb.toString();
    }

    public static String alignText(String text, int width) {
        return align(text, width);
    }
}

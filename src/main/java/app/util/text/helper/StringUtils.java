package app.util.text.helper;

import android.widget.TextView;

/**
 * The string helpers the shrinker outlined from the transit module's code: one concatenation and the start of a
 * StringBuilder chain; and the older build's length of a field's text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder(value);
    }

    /** Length of a field's text without its leading and trailing blanks. */
    public static int textLength(TextView view) {
        return view.getText().toString().trim().length();
    }
}

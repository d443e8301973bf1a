package app.util.text.helper;

/**
 * The string helpers the shrinker outlined from the transit module's code: one concatenation and the start of a
 * StringBuilder chain.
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
}

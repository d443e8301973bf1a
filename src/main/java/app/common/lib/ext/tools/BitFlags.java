package app.common.lib.ext.tools;

/**
 * The feature bits switched on for this build; none is.
 */
public final class BitFlags {
    public static long mask = 0L;
}

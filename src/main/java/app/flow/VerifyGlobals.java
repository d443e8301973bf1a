/*
 * Static fields hold the process-wide verify state, which any code can read or change directly;
 * the timeout defaults to 2000 ms.
 */
package app.flow;

public class VerifyGlobals {

    public static String verifyToken = null;
    public static String extraInfo = "";

    public static boolean isRunning = false;

    /**
     * 是否取消
     */
    public static boolean isCancelled = false;

    public static long timeoutMillis = 2000;

    /**
     * debug flag
     */
    public static boolean isDebug = false;
}

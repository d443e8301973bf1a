// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's flow launcher (no further flows are available here: every start answers false), with only the members the project's code uses.
package baseverify;

import android.content.Context;

import java.util.Map;

public class VerifyFlow {
    public static boolean startDocFlow(Context context, Map<String, Object> params) {
        return false;
    }

    public static boolean startClientFlow(Context context, Map<String, Object> params) {
        return false;
    }
}

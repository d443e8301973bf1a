package app.face.lang;

import face.verify.FaceVerifyConfig;

/**
 * Settings that follow from the wish (voice prompt) configuration of a verification.
 */
public class ConfigHelper {

    // A new wish configuration starts without the failure of an earlier session.
    public static void init() {
        FaceVerifyConfig.getInstance().isRetrying = false;
    }
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its verify-request listener (a package the tree names
// face.verify.*), with only the members the project's code uses.
package face.verify.core.service.listener;

/**
 * Events of one verification request: its status, success, client and server errors, and results.
 */
public interface VerifyListener {
    void onSuccess();

    void onError(String errCode, String errMsg);

    void onServerError(String errCode, String errMsg);

    default void onStatus(int status, String msg) {
    }

    default void onResult(String progress, String base64, String imgType) {
    }

    default void reportVerifyError(String errorCode, String userMessage, String detail) {
    }

    default void reportCodeError(int code, String retMessage) {
    }
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's session-init callback, with only the members the project's code uses.
package baseverify;

public interface InitCallback {
    void onSuccess(String protocol, String bizParams, String androidSettings);

    void onError(String code, String msg);

    void onServerError(String code, String msg);
}

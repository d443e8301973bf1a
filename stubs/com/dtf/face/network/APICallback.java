// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's network callback, with only the members the project's code uses.
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T data);

    void onError(String errorCode, String errorMsg, String errorDetail);
}

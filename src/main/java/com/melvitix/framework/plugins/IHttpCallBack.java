package com.melvitix.framework.plugins;

/**
 * Answer of a plugin network request: the HTTP status (0 when no reply came) and the body.
 */
public interface IHttpCallBack {

    void onCallBack(int code, String response);
}

// Stand-in for the China Mobile one-click login SDK's token callback
// (com.cmic.sso.sdk.auth.TokenListener), which no registry serves. The code only passes it around;
// with no carrier login here nothing calls it.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {

    void onGetTokenComplete(int requestCode, JSONObject result);
}

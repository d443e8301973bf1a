// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's protocol checks, with only the members the project's code uses.
package com.dtf.face.config;

import android.text.TextUtils;

public class ToygerExtConfig {
    /** "" when the protocol fits the wish settings, else an error code. */
    public static String checkWishProtocol(WishConfig wishConfig, Protocol protocol, String raw) {
        return protocol == null || TextUtils.isEmpty(raw) ? "Z1025" : "";
    }

    public static void checkProtocol() {
    }
}

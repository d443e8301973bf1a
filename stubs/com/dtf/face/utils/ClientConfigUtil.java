// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's client switches (obfuscated names as shipped), with only the members the project's code uses.
package com.dtf.face.utils;

import java.util.HashMap;
import java.util.Map;

public class ClientConfigUtil {
    public static int g;
    public static final Map<String, Boolean> SWITCHES = new HashMap<>();

    public static boolean f(String key) {
        Boolean on = SWITCHES.get(key);
        return on != null && on;
    }
}

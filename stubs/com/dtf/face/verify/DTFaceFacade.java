// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's facade, with only the members the project's code uses.
package com.dtf.face.verify;

import java.util.HashMap;
import java.util.Map;

public class DTFaceFacade {
    public static Map<String, Object> S_EXTRAS = new HashMap<>();
}

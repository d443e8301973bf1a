// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's biometric info, with only the members the project's code uses.
package com.dtf.toyger.base;

import java.util.HashMap;
import java.util.Map;

public class ToygerBiometricInfo {
    public Map<String, Object> extras = new HashMap<>();
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's SDK action entry, with only the members the project's code uses.
package com.dtf.face.config;

public class SDKAction {
    public String actionName;
}

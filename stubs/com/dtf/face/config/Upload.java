// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's upload settings, with only the members the project's code uses.
package com.dtf.face.config;

public class Upload {
    public boolean encryptionDegrade;
    public boolean chameleonFrameEnable;
    public boolean photinusVideo;
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's collection settings, with only the members the project's code uses.
package com.dtf.face.config;

public class Coll {
    public String multiLangVer;
    public String opType;
    public Integer logUpload;
    public int retry = 4;
    public int time = 20;
    public int captureFrameLimit = 10;

    public int getCaptureFrameLimit() {
        return captureFrameLimit;
    }
}

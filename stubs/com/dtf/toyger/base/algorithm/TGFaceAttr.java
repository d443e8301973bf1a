// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face attributes, with only the members the project's code uses.
package com.dtf.toyger.base.algorithm;

public class TGFaceAttr {
    public float confidence;
    public float quality;

    @Override
    public String toString() {
        return "TGFaceAttr{confidence=" + confidence + ", quality=" + quality + "}";
    }
}

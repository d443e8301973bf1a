// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face info, with only the members the project's code uses.
package com.dtf.face.network.model;

public class FaceInfo {
    public float confidence;
    public android.graphics.Rect rect;
    public String feaVersion;
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's blob element, with only the members the project's code uses.
package com.dtf.face.network.model;

import java.util.List;

public class BlobElem {
    public String subType;
    public int idx;
    public String version;
    public String type;
    public List<FaceInfo> faceInfos;
    public String content;
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's frame info, with only the members the project's code uses.
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    public static String info_cache;
}

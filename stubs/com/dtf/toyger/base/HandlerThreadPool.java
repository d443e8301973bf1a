// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's frame hashes, with only the members the project's code uses.
package com.dtf.toyger.base;

import java.util.ArrayList;
import java.util.List;

public class HandlerThreadPool {
    public static List<String> result_image_frame_hash = new ArrayList<>();
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's protocol content, with only the members the project's code uses.
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

public class ProtocolContent {
    public AndroidClientConfig androidClientConfig;
    public AndroidDocConfig docConfig;
    public SolutionConfig solutionConfig;
    public OSSConfig dtOSSConfig;
    public String token;
    public String sampleMode;
    public String type;
    public ProtocolContent next;
    public String name;

    public String getCurrentProtocolName() {
        return name;
    }

    public boolean hasNextProtocol() {
        return next != null;
    }

    public ProtocolContent getNextProtocol() {
        return next;
    }
}

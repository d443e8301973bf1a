// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's verification protocol, with only the members the project's code uses.
package com.dtf.face.config;

import com.alibaba.fastjson.JSON;

public class Protocol {
    public ProtocolContent protocolContent;
    public String bizConfig;
    public String extParams;

    public void parse(String bizConfig) {
        this.bizConfig = bizConfig;
    }

    public void parseExtParams(String extParams) {
        this.extParams = extParams;
    }

    public boolean isValid() {
        return protocolContent != null;
    }
}

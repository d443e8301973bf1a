// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's client settings, with only the members the project's code uses.
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AndroidClientConfig {
    public String token;
    public HashMap<String, String> suitable = new HashMap<>();
    public JSONObject clientExtParams;
    public NavigatePage navi;
    public int ui;
    public JSONObject algorithm;
    public ArrayList<SDKAction> sdkActionList;
    public JSONObject simpleFlags;
    public Coll coll;
    public Upload upload;
    public int verifyMode;

    public NavigatePage getNavi() {
        return navi;
    }

    public int getUi() {
        return ui;
    }

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }

    public Coll getColl() {
        return coll;
    }

    public Upload getUpload() {
        return upload;
    }

    public int getVerifyMode() {
        return verifyMode;
    }
}

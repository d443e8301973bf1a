// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's flow chaining, with only the members the project's code uses.
package com.dtf.face.verify;

import android.content.Context;

import java.util.Map;

public interface IFlowCheck {
    String getCurrentFlow();

    boolean gotoNextFlow(Context context, String code, String codeUrl, Map<String, Object> passMap);
}

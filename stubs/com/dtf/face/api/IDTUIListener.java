// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's UI customisation hooks, with only the members the project's code uses.
package com.dtf.face.api;

import android.app.Activity;

import java.util.List;

public interface IDTUIListener {
    int onPageScanCloseImage();

    boolean onIsPageScanCloseImageLeft();

    boolean onPermissionRequest(Activity activity, List<String> permissions, String internalStatus);

    String onAlertTitle(String title);

    String onAlertOKButton(String ok);

    String onAlertCancelButton(String cancel);

    String onAlertMessage(String msg);
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's permission toast, with only the members the project's code uses.
package com.dtf.face.ui;

import android.app.Activity;
import android.widget.TextView;

public class PermissionToastView extends TextView {
    public PermissionToastView(Activity activity, String title, String content) {
        super(activity);
        setText(title + "\n" + content);
    }
}

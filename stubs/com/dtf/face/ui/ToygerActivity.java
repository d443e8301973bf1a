// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face-scan activity, with only the members the project's code uses.
package com.dtf.face.ui;

import android.app.Activity;

public class ToygerActivity extends Activity {
}

// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its start-up settings (a package the tree names
// face.verify.*), with only the members the project's code uses.
package face.verify.flow;

import android.content.Context;

/**
 * The application context handed to the verification when it starts.
 */
public class AuthConfig {
    public static AuthConfig instance = new AuthConfig();

    public Context appContext;

    public Context getAppContext() {
        return appContext;
    }
}

package com.elterix.transit;

import androidx.fragment.app.Fragment;

/**
 * Asks the host app to sign the user in; the fragment gets the result under requestCode.
 */
public interface LoginCallback {

    void login(Fragment fragment, int requestCode);
}

/*
 * Starts the stored activity class for a result on behalf of the fragment and passes the caller's
 * requestCode through unchanged. Its login body does the same as PopLoginCallback's.
 */
package app.transit.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elterix.transit.LoginCallback;
import com.elterix.transit.TransitUI;

public final class PopWithTypeLoginCallback implements LoginCallback {
    public final Class targetActivity;

    public PopWithTypeLoginCallback(Class targetActivity) {
        this.targetActivity = targetActivity;
    }

    @Override
    public final void login(Fragment fragment, int requestCode) {
        Class target = this.targetActivity;
        int signInRequestCode = TransitUI.REQUEST_CODE_SIGN_IN_TO_ISSUE;
        FragmentActivity activity = fragment.getActivity();
        // When getActivity() returns null the fragment is detached, and the login request is
        // dropped rather than throwing.
        if (activity != null) {
            fragment.startActivityForResult(new Intent(activity, target), requestCode);
        }
    }
}

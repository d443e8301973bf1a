/*
 * A LoginCallback that starts the stored activity class for a result from the given fragment. The
 * outcome comes back to that fragment under the requestCode passed by the caller.
 */
package app.transit.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elterix.transit.LoginCallback;
import com.elterix.transit.TransitUI;

public final class PopLoginCallback implements LoginCallback {
    public final Class targetActivity;

    public PopLoginCallback(Class targetActivity) {
        this.targetActivity = targetActivity;
    }

    @Override
    public final void login(Fragment fragment, int requestCode) {
        Class target = this.targetActivity;
        int signInRequestCode = TransitUI.REQUEST_CODE_SIGN_IN_TO_ISSUE;
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity cannot build the Intent. In that case the call does nothing
        // and starts no activity.
        if (activity != null) {
            fragment.startActivityForResult(new Intent(activity, target), requestCode);
        }
    }
}

// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback), which no registry serves.
// See XXPermissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions denied; never is true when one of them was denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

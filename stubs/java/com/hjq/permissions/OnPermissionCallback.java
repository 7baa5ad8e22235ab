// Stand-in for XXPermissions (com.hjq.permissions), not served by Maven Central: only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request; onGranted is the single abstract method, so lambdas fit. */
public interface OnPermissionCallback {
    /** The permissions granted; all is true when every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when the system will not ask the user again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

package permission;

import java.util.ArrayList;

/**
 * Result of a runtime permission request: the permissions granted (allGranted when every one asked
 * for was) or denied (doNotAskAgain when the user refused for good). onGranted and onDenied hand
 * on to onPermissionGranted and onPermissionDenied, so a callback implements either pair.
 */
@SuppressWarnings("rawtypes")
public interface PermissionCallback {
    default void onGranted(ArrayList permissions, boolean allGranted) {
        onPermissionGranted(permissions, allGranted);
    }

    default void onDenied(ArrayList permissions, boolean doNotAskAgain) {
        onPermissionDenied(permissions, doNotAskAgain);
    }

    default void onPermissionGranted(ArrayList permissions, boolean allGranted) {
    }

    default void onPermissionDenied(ArrayList permissions, boolean doNotAskAgain) {
    }
}

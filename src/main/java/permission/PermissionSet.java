package permission;

import android.Manifest;

/** Permission groups. */
public final class PermissionSet {
    private PermissionSet() {
    }

    /** Reading and writing shared storage. */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** The group that the storage dialogs ask for. */
    public static final String[] PERMISSIONS = STORAGE;
}

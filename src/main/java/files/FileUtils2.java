package files;

import app.util4.AppFileUtils;

/** Storage locations. */
public final class FileUtils2 {
    /** The external storage root, as a path. */
    public static final String rootPath = AppFileUtils.storageRoot;

    private FileUtils2() {
    }
}

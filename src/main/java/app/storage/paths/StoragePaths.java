/*
 * Holds the absolute path of external storage, read once when the class loads. If the lookup
 * throws, the stack trace is printed and the path falls back to an empty string.
 */
package app.storage.paths;

import android.os.Environment;

public abstract class StoragePaths {
    public static final String externalStoragePath;

    static {
        String str;
        try {
            str = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        externalStoragePath = str;
    }
}

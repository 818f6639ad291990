package androidx.emoji2.text;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util2.AppHelper;

/**
 * Finds a file path for an opened Uri. getDataColumn reads the provider's _data column; the instance
 * methods copy content that has no file of its own into the app's storage (read through the
 * context field) and give the copy's path, or null when the content cannot be read.
 */
public class UriFilePathFinder {
    public Context context;

    public static String getDataColumn(Context context, Object uri, String selection, String[] selectionArgs) {
        return AppHelper.getDataColumn(context, (Uri) uri, selection, selectionArgs);
    }

    /** Copies the content to files/dirName/, under its display name. */
    public String copyToFilesDir(Uri uri, String dirName) {
        return copyTo(uri, new File(context.getFilesDir(), dirName));
    }

    /** Copies the content to the cache folder, under its display name. */
    public String copyToCacheDir(Uri uri) {
        return copyTo(uri, context.getCacheDir());
    }

    private String copyTo(Uri uri, File dir) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}

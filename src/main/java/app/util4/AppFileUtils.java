package app.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Belnofen.WoodenLetter.util.FileHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's folders (public Pictures/woodbox and Downloads/woodbox, the private tmp folder) and
 * file reading, writing and media scanning; see {@link FileHelper}.
 */
public final class AppFileUtils {
    /** The external storage root, as a path. */
    public static final String storageRoot = FileHelper.externalStorageRoot;

    private AppFileUtils() {
    }

    public static File getPicturesWoodboxDir() {
        return FileHelper.getPicturesDir();
    }

    /** A folder under Pictures/woodbox, created if absent. */
    public static File getPictureSubDir(String name) {
        return FileHelper.getPicturesSubDir(name);
    }

    public static File getDownloadWoodboxDir() {
        return FileHelper.getDownloadsDir();
    }

    /** A folder under Downloads/woodbox, created if absent. */
    public static File getDownloadSubDir(String name) {
        File dir = new File(getDownloadWoodboxDir(), name);
        FileHelper.ensureDirectory(dir);
        return dir;
    }

    /** The path of a file of that name in the app's tmp folder. */
    public static String getTmpPath(String name) {
        return FileHelper.getTmpFilePath(name);
    }

    /** The path without the external storage root, for messages; other paths stay as they are. */
    public static String stripAppDirPrefix(String path) {
        return path.startsWith(storageRoot) ? path.substring(storageRoot.length()) : path;
    }

    /** The file's text, or null when it is missing or unreadable. */
    public static String readText(File file) {
        return FileHelper.readText(file);
    }

    public static void writeText(File file, String text) {
        FileHelper.writeText(file, text);
    }

    public static void writeTextToPath(String path, String text) {
        writeText(new File(path), text);
    }

    /** Copies the file, replacing the target; false when it fails. */
    public static boolean copyPath(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A content URI of the app's file provider for the file. */
    public static Uri toContentUri(Context context, File file) {
        return FileHelper.getFileUri(context, file);
    }

    /** The image in the file, or null when it cannot be decoded. */
    public static Bitmap readBitmap(File file) {
        return FileHelper.readBitmap(file);
    }

    /** Lets the media store index the file, so galleries show it. */
    public static void scanFile(File file) {
        scanPath(file.getAbsolutePath());
    }

    public static void scanPath(String path) {
        MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{path}, null, null);
    }

    public static File getDataDir() {
        return FileHelper.getDataDir();
    }

    /** The folder of that name in the app's files folder, made if missing. */
    public static File getFilesDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}

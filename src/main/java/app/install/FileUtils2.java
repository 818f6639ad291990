/*
 * Static forwarding layer: every method passes its argument to AppFileUtils, FileHelper or
 * Kotlin's file functions and returns their result unchanged, so callers of these names share one
 * set of folders and media scanning. It keeps no state, and the private constructor prevents
 * instances.
 */
package app.install;

import com.Belnofen.WoodenLetter.util.FileHelper;

import java.io.File;

import app.util4.AppContext;
import app.util4.AppFileUtils;

/** The app's picture and temporary folders; see {@link AppFileUtils}. */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /** The path of a file of that name in the app's tmp folder ("" gives the folder). */
    public static String getPath(String name) {
        return AppFileUtils.getTmpPath(name);
    }

    public static File getDataDir() {
        return FileHelper.getDataDir();
    }

    /** The app's cache folder. */
    public static File getDefaultDir() {
        // Uses the app-wide context from AppContext, so callers need no context of their own.
        return FileHelper.getCacheDirectory(AppContext.getContext());
    }

    /** Pictures/woodbox. */
    public static File getSaveDir() {
        return AppFileUtils.getPicturesWoodboxDir();
    }

    public static File getSubDir(String name) {
        return AppFileUtils.getPictureSubDir(name);
    }

    /**
     * getReadablePath and getDisplayPath call the same method, so both return the same string for
     * any path.
     */
    public static String getReadablePath(String path) {
        return AppFileUtils.stripAppDirPrefix(path);
    }

    public static String getDisplayPath(String path) {
        return AppFileUtils.stripAppDirPrefix(path);
    }

    public static void scanMedia(String path) {
        AppFileUtils.scanPath(path);
    }

    /**
     * The same call as scanMedia.
     */
    public static void notifyFileSaved(String path) {
        AppFileUtils.scanPath(path);
    }

    public static void scanMediaFile(File file) {
        AppFileUtils.scanFile(file);
    }

    /**
     * Reads the whole file as UTF-8. A read failure propagates as Kotlin's IOException, even
     * though this method declares none.
     */
    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Replaces any existing content and creates the file if it is absent. Missing parent folders
     * are not created.
     */
    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}

/*
 * Nearly every method passes straight to FileHelper, and many are second names for another method
 * here: getDirectory, getPictureDir and getSaveDir return getDirPath, and copyFile calls copy, so
 * changing one changes its aliases. The folder getters go through dir, which makes the folder on
 * each call. getFilePath only builds a path. getDir, getFilePath and scanFile take their context
 * from WoodApplication.getContext().
 */
package com.Belnofen.WoodenLetter.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Belnofen.WoodenLetter.WoodApplication;

import java.io.File;

/**
 * Folders, copies, digests and media scans of the files that the older tool screens save: a
 * folder is made when it is asked for; saved pictures go under Pictures/woodbox, data under the
 * app's own storage.
 */
public final class FileUtil {
    /**
     * Private, so the class is used only through its static methods.
     */
    private FileUtil() {
    }

    /**
     * The result of mkdirs is ignored. The File comes back whether the folder already existed, was
     * just made, or could not be made.
     */
    private static File dir(File parent, String name) {
        File file = new File(parent, name);
        file.mkdirs();
        return file;
    }

    public static File getDownloadDir() {
        return FileHelper.getDownloadDir();
    }

    /** A folder of that name under the app's external files folder. */
    public static File getDir(String name) {
        return dir(FileHelper.appSubDir(WoodApplication.getContext(), "files"), name);
    }

    public static File getExternalDir(String name) {
        return dir(FileHelper.getDownloadsDir(), name);
    }

    public static String getDirPath(String name) {
        // Builds a folder under the pictures folder and returns its absolute path.
        return dir(FileHelper.getPicturesDir(), name).getAbsolutePath();
    }

    public static String getDirectory(String name) {
        return getDirPath(name);
    }

    public static String getPictureDir(String name) {
        return getDirPath(name);
    }

    public static String getSaveDir(String name) {
        return getDirPath(name);
    }

    public static String getDataDir(String name) {
        return dir(FileHelper.getDataDir(), name).getAbsolutePath();
    }

    public static String getDataDir(Context context, String name) {
        // Unlike getDataDir(String), this overload builds under the context's internal files
        // folder.
        return dir(context.getFilesDir(), name).getAbsolutePath();
    }

    public static String getDataDirectory(Context context, String name) {
        return getDataDir(context, name);
    }

    public static String getFilePath(String name) {
        // Neither the folder nor the file is created here.
        return new File(FileHelper.appSubDir(WoodApplication.getContext(), "files"), name).getAbsolutePath();
    }

    public static String getCachePath(String name) {
        return FileHelper.getTmpFilePath(name);
    }

    /** The path as the user sees it: without the external storage root. */
    public static String getDisplayPath(String path) {
        // With a root of "/storage/emulated/0", "/storage/emulated/0/Pictures/a.png" becomes
        // "/Pictures/a.png", and a path outside the root comes back unchanged.
        return path.startsWith(FileHelper.externalStorageRoot) ? path.substring(FileHelper.externalStorageRoot.length()) : path;
    }

    public static String getRelativePath(String path) {
        return getDisplayPath(path);
    }

    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        // Only the last extension goes: "a.tar.gz" gives "a.tar". A leading dot (".nomedia", where
        // the index is 0) or no dot at all (index -1) leaves the name as it is.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String formatSize(long size) {
        return FileHelper.formatSize(size);
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    public static String getMd5(File file) {
        return FileHelper.fileMd5(file);
    }

    public static String getFileMd5(File file) {
        return getMd5(file);
    }

    public static Bitmap decodeBitmap(File file) {
        return FileHelper.readBitmap(file);
    }

    public static void writeText(String path, String text) {
        FileHelper.writeText(new File(path), text);
    }

    public static void copy(String from, String to) {
        FileHelper.copyTo(new File(from), new File(to));
    }

    public static void copyFile(String from, String to) {
        copy(from, to);
    }

    public static Uri getUri(Context context, File file) {
        return FileHelper.getFileUri(context, file);
    }

    /** Tells the media store that the file was written, so galleries list it. */
    public static void scanFile(File file) {
        // Every scan method here ends in this broadcast of the file's uri.
        WoodApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void scanFile(String path) {
        scanFile(new File(path));
    }

    public static void scanMedia(String path) {
        scanFile(path);
    }

    public static void notifyFileSaved(String path) {
        scanFile(path);
    }
}

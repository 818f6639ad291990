package com.anggrayudi.storage.file;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.Belnofen.WoodenLetter.program.otherutils.FileDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

import o00OO0.DownloadsFile;

/**
 * File-name helpers of the storage code.
 */
public final class FileNameUtils {
    /** A numbered duplicate with an extension, such as "name (2).txt". */
    public static final Regex NUMBERED_WITH_EXTENSION = new Regex(".* \\(\\d+\\)\\.[^.]+");
    /** A numbered duplicate without an extension, such as "name (2)". */
    public static final Regex NUMBERED_WITHOUT_EXTENSION = new Regex(".* \\(\\d+\\)");
    /** A path on a removable volume, such as "/storage/ABCD-1234/Music". */
    public static final Regex REMOVABLE_VOLUME_PATH = new Regex("/storage/[A-Z0-9]{4}-[A-Z0-9]{4}(/.*)?");

    private FileNameUtils() {
    }

    /** Removes characters that file names can't hold and the separators at both ends. */
    public static String removeForbiddenChars(String path) {
        String cleaned = path.replaceAll("[\\\\:*?\"<>|\\x00]", "_").replaceAll("/{2,}", "/");
        int start = 0;
        int end = cleaned.length();
        while (start < end && cleaned.charAt(start) == '/') start++;
        while (end > start && cleaned.charAt(end - 1) == '/') end--;
        return cleaned.substring(start, end);
    }

    /** The non-empty segments of a path. */
    public static List<String> pathSegments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.trim().isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /**
     * Makes a new file in the shared Downloads collection with the descriptor's name and type;
     * null when it can't be made.
     */
    public static DownloadsFile createDownloadFile(Context context, FileDescriptor descriptor) {
        String name = descriptor.getFileName();
        String mimeType = descriptor.getMimeType();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            return uri == null ? null : new DownloadsFile(uri);
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!folder.isDirectory() && !folder.mkdirs()) return null;
        File file = new File(folder, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + " (" + i + ")" + extension);
        }
        return new DownloadsFile(Uri.fromFile(file));
    }
}

// Stand-in for LiteCommon's com.litesuits.common.io.FileUtils (library not served here):
// the file helpers the app calls (read, write, copy, move, delete a directory).
package com.litesuits.common.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Keeps zero bytes at the end if the file shrinks during the read, unlike the library's
     * readFileToByteArray, which throws an IOException on a short read.
     */
    public static byte[] readFileToByteArray(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            IOUtils.read(in, data);
        }
        return data;
    }

    public static String readFileToString(File file) throws IOException {
        return new String(readFileToByteArray(file), StandardCharsets.UTF_8);
    }

    public static void writeByteArrayToFile(File file, byte[] data) throws IOException {
        try (OutputStream out = openOutputStream(file)) {
            out.write(data);
        }
    }

    public static void write(File file, CharSequence data) throws IOException {
        writeByteArrayToFile(file, String.valueOf(data).getBytes(StandardCharsets.UTF_8));
    }

    public static void copyInputStreamToFile(InputStream source, File destination) throws IOException {
        try (InputStream in = source; OutputStream out = openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * The copy gets a fresh modification time, while the library's copyFile gives it the source's
     * last-modified time.
     */
    public static void copyFile(File source, File destination) throws IOException {
        copyInputStreamToFile(new FileInputStream(source), destination);
    }

    public static void moveFile(File source, File destination) throws IOException {
        if (destination.exists()) {
            throw new IOException("Destination '" + destination + "' already exists");
        }
        if (!source.renameTo(destination)) {
            copyFile(source, destination);
            if (!source.delete()) {
                destination.delete();
                throw new IOException("Failed to delete original file '" + source + "'");
            }
        }
    }

    /**
     * Follows symbolic links into the directories they point to, unlike the library's
     * deleteDirectory, which deletes a link without entering it.
     */
    public static void deleteDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else if (!child.delete()) {
                    throw new IOException("Unable to delete file: " + child);
                }
            }
        }
        if (!directory.delete()) {
            throw new IOException("Unable to delete directory " + directory);
        }
    }

    private static OutputStream openOutputStream(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Directory '" + parent + "' could not be created");
        }
        return new FileOutputStream(file);
    }
}

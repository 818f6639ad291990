package com.Belnofen.WoodenLetter.services.download;

import java.io.Closeable;
import java.io.IOException;

/**
 * Opaque checks and values that the obfuscated account screens test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class DownloadTaskUtil {
    private DownloadTaskUtil() {
    }

    public static int level() {
        return -1;
    }

    public static Object getTask() {
        return 0;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int state() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static int length(CharSequence text) {
        return text.length();
    }

    public static int lengthOf(CharSequence text) {
        return text.length();
    }

    /** Closes a response (or any closeable), ignoring a failure to close. */
    public static void release(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

package com.Belnofen.WoodenLetter.program.imageutils.gif;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class GifHelper {
    private GifHelper() {
    }

    public static int check() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static int getVersion() {
        return 1;
    }
}

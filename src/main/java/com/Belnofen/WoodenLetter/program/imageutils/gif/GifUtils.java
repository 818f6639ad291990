package com.Belnofen.WoodenLetter.program.imageutils.gif;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class GifUtils {
    private GifUtils() {
    }

    public static int flag() {
        return 0;
    }

    public static Object instance() {
        return 0;
    }
}

package com.Belnofen.WoodenLetter.util.bidimap;

/**
 * Opaque checks and values that the obfuscated account screens test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class BidiMapHelper {
    private BidiMapHelper() {
    }

    public static int flag() {
        return 1;
    }

    public static int getMapState() {
        return 1;
    }

    public static Object key() {
        return 0;
    }

    public static String parseValue(String ignored) {
        return "0";
    }
}

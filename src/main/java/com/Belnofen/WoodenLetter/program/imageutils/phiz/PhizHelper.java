package com.Belnofen.WoodenLetter.program.imageutils.phiz;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class PhizHelper {
    private PhizHelper() {
    }

    /** Number text that the caller parses; always "0". */
    public static String fillerText(String ignored) {
        return "0";
    }

    public static Object key() {
        return 0;
    }

    public static int getPhizFlag() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }
}

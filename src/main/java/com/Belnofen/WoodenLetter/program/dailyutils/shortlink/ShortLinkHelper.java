package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ShortLinkHelper {
    private ShortLinkHelper() {
    }

    public static int getFlagMask() {
        return 1;
    }

    public static int guardValue() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String stringValue(String ignored) {
        return "0";
    }
}

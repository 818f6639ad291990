package com.Belnofen.WoodenLetter;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class AppConfigHelper {
    private AppConfigHelper() {
    }

    public static Object startSeed() {
        return 0;
    }

    public static Object lengthSeed() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object configValue() {
        return 0;
    }

    public static int checkValue() {
        return 0;
    }

    public static Object token() {
        return 0;
    }

    public static int check() {
        return 1;
    }

    public static Object getKey() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String defaultText(String ignored) {
        return "0";
    }
}

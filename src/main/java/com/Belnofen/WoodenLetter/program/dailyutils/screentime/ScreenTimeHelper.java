package com.Belnofen.WoodenLetter.program.dailyutils.screentime;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ScreenTimeHelper {
    private ScreenTimeHelper() {
    }

    /** Number text that the caller parses; always "0". */
    public static String fillerText(String ignored) {
        return "0";
    }

    /** Number text that the caller parses; always "0". */
    public static String resolve(String ignored) {
        return "0";
    }
}

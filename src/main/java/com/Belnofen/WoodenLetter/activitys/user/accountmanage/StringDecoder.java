package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static int getSeed() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String decode(String ignored) {
        return "0";
    }
}

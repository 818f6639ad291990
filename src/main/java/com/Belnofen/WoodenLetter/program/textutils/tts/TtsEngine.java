package com.Belnofen.WoodenLetter.program.textutils.tts;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class TtsEngine {
    private TtsEngine() {
    }

    public static Object engineValue() {
        return 0;
    }

    public static int flag() {
        return -1;
    }

    public static int getCount() {
        return 0;
    }

    public static int level() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String readNumber(String ignored) {
        return "0";
    }
}

package com.Belnofen.WoodenLetter.program.transcodeutils;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class TranscodeHelper {
    private TranscodeHelper() {
    }

    public static int getStatus() {
        return 0;
    }

    public static int transcodeState() {
        return 0;
    }

    public static char charAt(CharSequence text, int index) {
        return text.charAt(index);
    }
}

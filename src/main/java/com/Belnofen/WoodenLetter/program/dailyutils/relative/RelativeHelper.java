package com.Belnofen.WoodenLetter.program.dailyutils.relative;

/**
 * Opaque guard value of the obfuscated helpers: negative so that their working branch runs.
 */
public final class RelativeHelper {
    private RelativeHelper() {
    }

    public static int relativeFlag() {
        return -1;
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class RulerUtils {
    private RulerUtils() {
    }

    public static int getMaskValue() {
        return -1;
    }

    public static int getRulerState() {
        return 0;
    }

    public static int state() {
        return 0;
    }
}

package com.Belnofen.WoodenLetter.program.imageutils.stitch;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class StitchHelper {
    private StitchHelper() {
    }

    public static int parseInt(String ignored) {
        return 0;
    }

    public static int stitchLevel() {
        return 1;
    }
}

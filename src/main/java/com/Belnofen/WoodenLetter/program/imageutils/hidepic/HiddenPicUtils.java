package com.Belnofen.WoodenLetter.program.imageutils.hidepic;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class HiddenPicUtils {
    private HiddenPicUtils() {
    }

    public static int run() {
        return 0;
    }
}

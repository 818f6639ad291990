package com.Belnofen.WoodenLetter;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class AppHelper {
    private AppHelper() {
    }

    public static int guardValue() {
        return 0;
    }
}

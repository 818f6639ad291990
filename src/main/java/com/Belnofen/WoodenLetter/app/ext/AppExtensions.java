package com.Belnofen.WoodenLetter.app.ext;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class AppExtensions {
    private AppExtensions() {
    }

    public static int getCheckValue() {
        return 0;
    }
}

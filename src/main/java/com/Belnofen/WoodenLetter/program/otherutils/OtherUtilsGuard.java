package com.Belnofen.WoodenLetter.program.otherutils;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OtherUtilsGuard {
    private OtherUtilsGuard() {
    }

    public static int value() {
        return 0;
    }
}

package com.Belnofen.WoodenLetter.app.dialog;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DialogHelper2 {
    private DialogHelper2() {
    }

    public static int dialogLevel() {
        return 0;
    }
}

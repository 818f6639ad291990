package com.Belnofen.WoodenLetter.activitys.settings;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class NewPasswordGuard {
    private NewPasswordGuard() {
    }

    public static int state() {
        return 0;
    }
}

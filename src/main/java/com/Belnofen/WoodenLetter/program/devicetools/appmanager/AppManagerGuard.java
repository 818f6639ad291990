package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class AppManagerGuard {
    private AppManagerGuard() {
    }

    public static int tick() {
        return 0;
    }
}

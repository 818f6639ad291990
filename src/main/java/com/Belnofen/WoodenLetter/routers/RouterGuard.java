package com.Belnofen.WoodenLetter.routers;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class RouterGuard {
    private RouterGuard() {
    }

    public static int value() {
        return 0;
    }
}

package com.Belnofen.WoodenLetter.activitys.search;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SearchGuard {
    private SearchGuard() {
    }

    public static int value() {
        return 0;
    }
}

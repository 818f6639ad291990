package com.Belnofen.WoodenLetter.program.dailyutils.wordquery;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WordQueryCheck {
    private WordQueryCheck() {
    }

    public static int check() {
        return 0;
    }
}

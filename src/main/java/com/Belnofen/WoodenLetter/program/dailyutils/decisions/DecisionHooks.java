package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DecisionHooks {
    private DecisionHooks() {
    }

    public static int step() {
        return 0;
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DecisionGuard {
    private DecisionGuard() {
    }

    public static int tick() {
        return 0;
    }
}

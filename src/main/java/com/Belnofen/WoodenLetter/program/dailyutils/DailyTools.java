package com.Belnofen.WoodenLetter.program.dailyutils;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DailyTools {
    private DailyTools() {
    }

    public static int guardValue() {
        return 0;
    }
}

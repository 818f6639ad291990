package com.Belnofen.WoodenLetter.daily;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DailyOverviewViewModel {
    private DailyOverviewViewModel() {
    }

    public static int today() {
        return 0;
    }
}

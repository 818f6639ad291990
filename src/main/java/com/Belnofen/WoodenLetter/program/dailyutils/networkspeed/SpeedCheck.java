package com.Belnofen.WoodenLetter.program.dailyutils.networkspeed;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SpeedCheck {
    private SpeedCheck() {
    }

    public static int checkSpeed() {
        return 0;
    }
}

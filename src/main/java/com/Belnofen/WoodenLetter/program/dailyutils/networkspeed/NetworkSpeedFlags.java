package com.Belnofen.WoodenLetter.program.dailyutils.networkspeed;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class NetworkSpeedFlags {
    private NetworkSpeedFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}

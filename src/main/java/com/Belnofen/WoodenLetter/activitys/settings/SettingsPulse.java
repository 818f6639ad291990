package com.Belnofen.WoodenLetter.activitys.settings;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SettingsPulse {
    private SettingsPulse() {
    }

    public static int pulse() {
        return 0;
    }
}

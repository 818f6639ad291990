package com.Belnofen.WoodenLetter.activitys.about;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class AboutHelper {
    private AboutHelper() {
    }

    public static void aboutTick() {
    }

    public static void probe() {
    }
}

package com.Belnofen.WoodenLetter.program.imageutils.phiz;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class PhizGate {
    private PhizGate() {
    }

    public static int level() {
        return 0;
    }

    public static void probe() {
    }
}

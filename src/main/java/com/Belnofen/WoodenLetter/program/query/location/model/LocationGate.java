package com.Belnofen.WoodenLetter.program.query.location.model;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class LocationGate {
    private LocationGate() {
    }

    public static int level() {
        return -1;
    }

    public static int state() {
        return 0;
    }
}

package com.Belnofen.WoodenLetter.program.query.location.model;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class LocationModel {
    private LocationModel() {
    }

    public static int flag() {
        return -1;
    }

    public static int getLocationState() {
        return 0;
    }

    public static Object startSeed() {
        return 0;
    }

    public static void update() {
    }
}

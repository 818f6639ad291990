package com.Belnofen.WoodenLetter.model;

/**
 * Opaque guard value of the obfuscated helpers: non-negative so that their working branch runs.
 */
public final class ConfigFlags {
    private ConfigFlags() {
    }

    public static int value() {
        return 1;
    }
}

package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class TordanoModel {
    private TordanoModel() {
    }

    public static int getSize() {
        return 0;
    }

    public static int modelLevel() {
        return 0;
    }
}

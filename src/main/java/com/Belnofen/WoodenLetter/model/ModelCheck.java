package com.Belnofen.WoodenLetter.model;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ModelCheck {
    private ModelCheck() {
    }

    public static int checkValue() {
        return 0;
    }
}

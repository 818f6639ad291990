package com.Belnofen.WoodenLetter.program.imageutils;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ImageFlags {
    private ImageFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}

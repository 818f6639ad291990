package com.Belnofen.WoodenLetter.program.imageutils.imageeditor;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ImageEditHelper {
    private ImageEditHelper() {
    }

    public static int value() {
        return 0;
    }
}

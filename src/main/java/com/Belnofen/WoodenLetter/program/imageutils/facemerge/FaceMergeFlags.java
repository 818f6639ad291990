package com.Belnofen.WoodenLetter.program.imageutils.facemerge;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FaceMergeFlags {
    private FaceMergeFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}

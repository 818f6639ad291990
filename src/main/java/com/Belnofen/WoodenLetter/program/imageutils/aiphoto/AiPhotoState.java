package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

/**
 * States of an AI photo job: an image was selected (processing), the result arrived, or it failed.
 */
public enum AiPhotoState {
    SELECTED,
    OK,
    FAILED;

    /** Opaque check of an obfuscated caller; the fixed value keeps it on its working branch. */
    public static int state() {
        return 1;
    }
}

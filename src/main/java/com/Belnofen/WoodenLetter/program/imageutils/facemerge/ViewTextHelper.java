package com.Belnofen.WoodenLetter.program.imageutils.facemerge;

import android.widget.TextView;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ViewTextHelper {
    private ViewTextHelper() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}

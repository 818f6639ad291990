package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.view.KeyEvent;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class StitchKeys {
    private StitchKeys() {
    }

    public static Object key() {
        return 0;
    }

    public static int keyCode(KeyEvent event) {
        return event.getKeyCode();
    }
}

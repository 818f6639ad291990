package com.Belnofen.WoodenLetter.app.dialog;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    public static int getDebugLevel() {
        return 0;
    }
}

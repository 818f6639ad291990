package com.Belnofen.WoodenLetter.ui.online;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    public static int bindingLevel() {
        return 0;
    }

    public static void probe() {
    }
}

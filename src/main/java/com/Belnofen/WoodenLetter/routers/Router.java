package com.Belnofen.WoodenLetter.routers;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class Router {
    private Router() {
    }

    public static int getCount() {
        return 0;
    }

    public static int getState() {
        return 0;
    }
}

package com.yalantis.ucrop.callback;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class ooOOoo0O {
    private ooOOoo0O() {
    }

    public static int _0000O000000oo00O0OO0 = 0;
}

package com.davemorrissey.labs.subscaleview;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooooOOoO {
    private _0000O000000ooooOOoO() {
    }

    public static int o0o0Oo0o() {
        return 0;
    }
}

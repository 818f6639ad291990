package com.microsoft.appcenter.crashes;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooOOOO {
    private _0000O000000ooOOOO() {
    }

    public static int oO0OOO0O() {
        return 1;
    }
}

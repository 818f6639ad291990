package com.makeramen.roundedimageview;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oo00OoO0o {
    private _0000O000000oo00OoO0o() {
    }

    public static int _0Oo00o() {
        return 0;
    }
}

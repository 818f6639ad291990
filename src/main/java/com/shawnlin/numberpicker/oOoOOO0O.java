package com.shawnlin.numberpicker;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oOoOOO0O {
    private oOoOOO0O() {
    }

    public static int O000oo00() {
        return 0;
    }

    public static int _0000O000000o00O000o0OO() {
        return 0;
    }

    public static int _00O0O0O0o() {
        return 0;
    }

    public static int _0OOoO0o0() {
        return 0;
    }

    public static int oOOo00o() {
        return 0;
    }
}

package me.zhanghai.android.materialprogressbar.internal;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oOooo0OO {
    private _0000O000000oOooo0OO() {
    }

    public static int _0000O000000oo0OO0oOo() {
        return 1;
    }

    public static int _0o0oOO0O0() {
        return 0;
    }

    public static int o0O0oOoo() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000o0OoOo0oO(short[] data, int start, int length, int key) {
        return "";
    }
}

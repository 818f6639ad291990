package me.zhanghai.android.materialprogressbar.internal;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooO0oOooO {
    private _0000O000000ooO0oOooO() {
    }

    public static int _0000O000000o0O0OooO0() {
        return 0;
    }

    public static int o0OoO0oO() {
        return 0;
    }

    public static int oOO0OO0O() {
        return 1;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000o00O000OoOo(short[] data, int start, int length, int key) {
        return "";
    }
}

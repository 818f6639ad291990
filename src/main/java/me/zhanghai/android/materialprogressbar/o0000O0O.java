package me.zhanghai.android.materialprogressbar;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o0000O0O {
    private o0000O0O() {
    }

    public static int o000o0Oo() {
        return 0;
    }

    public static Integer _0o0O0o0O0(int value) {
        return value;
    }
}

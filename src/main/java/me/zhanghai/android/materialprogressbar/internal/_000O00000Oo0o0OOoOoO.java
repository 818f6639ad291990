package me.zhanghai.android.materialprogressbar.internal;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _000O00000Oo0o0OOoOoO {
    private _000O00000Oo0o0OOoOoO() {
    }

    public static int _0OOoOo00() {
        return 0;
    }
}

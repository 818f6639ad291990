package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000o00O0OO0o0 {
    private _0000O000000o00O0OO0o0() {
    }

    public static int o00OoO0() {
        return 0;
    }

    public static String getString(Object context, int format, Object[] args) {
        return ((Context) context).getString(format, args);
    }
}

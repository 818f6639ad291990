package com.google.android.material.button;

import kotlin.ResultKt;

public final class _0000O000000o00oOo00oOO {
    private _0000O000000o00oOo00oOO() {
    }

    /** Rethrows the failure that a resumed coroutine result carries; a success passes. */
    public static void _0000O000000o00O00oOo00(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package com.google.android.material.button;

import kotlin.ResultKt;

public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** Rethrows the failure that a resumed coroutine result carries; a success passes. */
    public static void _0000O000000o00O00oOo00(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

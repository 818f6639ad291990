package com.google.android.material.button;

import kotlin.ResultKt;

public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** Rethrows the failure that a resumed coroutine result carries; a success passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

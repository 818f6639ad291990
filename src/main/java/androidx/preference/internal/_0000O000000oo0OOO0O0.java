package androidx.preference.internal;

import kotlin.ResultKt;

public final class _0000O000000oo0OOO0O0 {
    private _0000O000000oo0OOO0O0() {
    }

    /** Rethrows the failure that a resumed coroutine result carries; a success passes. */
    public static void _0OOo0oo0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

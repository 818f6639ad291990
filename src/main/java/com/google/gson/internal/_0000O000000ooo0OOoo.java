package com.google.gson.internal;

import kotlin.ResultKt;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooo0OOoo {
    private _0000O000000ooo0OOoo() {
    }

    /** Whether a coroutine result is a success; a failure result is one that throwOnFailure rethrows. */
    public static boolean isSuccess(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            return true;
        } catch (Throwable failure) {
            return false;
        }
    }

    public static int _0000O000000ooOO0Oo() {
        return 0;
    }
}

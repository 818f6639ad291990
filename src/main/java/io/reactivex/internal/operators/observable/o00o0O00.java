package io.reactivex.internal.operators.observable;

import kotlin.Result;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o00o0O00 {
    private o00o0O00() {
    }

    /** The error that a boxed Kotlin result holds, or null for a value. */
    public static Throwable _0Oo00Ooo(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}

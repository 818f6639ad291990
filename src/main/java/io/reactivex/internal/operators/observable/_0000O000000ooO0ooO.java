package io.reactivex.internal.operators.observable;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _0000O000000ooO0ooO {
    private _0000O000000ooO0ooO() {
    }

    public static int o0oOo0O0() {
        return 0;
    }
}

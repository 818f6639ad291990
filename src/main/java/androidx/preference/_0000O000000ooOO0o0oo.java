package androidx.preference;

/**
 * State-machine steps with no effect do nothing.
 */
public final class _0000O000000ooOO0o0oo {
    private _0000O000000ooOO0o0oo() {
    }

    public static void oO000O00() {
    }
}

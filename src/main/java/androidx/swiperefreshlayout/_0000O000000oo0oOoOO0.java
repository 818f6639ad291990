package androidx.swiperefreshlayout;

/**
 * State-machine steps with no effect do nothing.
 */
public final class _0000O000000oo0oOoOO0 {
    private _0000O000000oo0oOoOO0() {
    }

    public static void _000O00000Oo0OOO0o0O() {
    }
}

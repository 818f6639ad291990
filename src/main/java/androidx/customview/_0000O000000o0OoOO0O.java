package androidx.customview;

/**
 * State-machine steps with no effect do nothing.
 */
public final class _0000O000000o0OoOO0O {
    private _0000O000000o0OoOO0O() {
    }

    public static void _0000O000000ooo0000O0() {
    }
}

package androidx.core.os;

/**
 * State-machine steps with no effect do nothing.
 */
public final class _0oOoO000 {
    private _0oOoO000() {
    }

    public static void o0OooooO() {
    }
}

package androidx.lifecycle.ktx;

/**
 * State-machine steps with no effect do nothing.
 */
public final class ooOOoo0 {
    private ooOOoo0() {
    }

    public static void _0000O000000o0o0oO0o0o() {
    }
}

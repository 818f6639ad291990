package androidx.customview;

/**
 * State-machine steps with no effect do nothing.
 */
public final class _0O00O0oo {
    private _0O00O0oo() {
    }

    public static void _0000O000000oooOo00() {
    }
}

package androidx.preference;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _00O0o0OoO {
    private _00O0o0OoO() {
    }

    public static int _0000O000000ooo0oOO() {
        return 1;
    }
}

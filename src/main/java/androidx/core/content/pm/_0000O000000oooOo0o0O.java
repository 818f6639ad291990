package androidx.core.content.pm;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000oooOo0o0O {
    private _0000O000000oooOo0o0O() {
    }

    public static String _0000O000000ooOOOoO0O(int value) {
        return Integer.toHexString(value);
    }

    public static int _000O00000OoOooOO0() {
        return 1;
    }
}

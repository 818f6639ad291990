package androidx.activity.ktx;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o00OOoOooo {
    private _0000O000000o00OOoOooo() {
    }

    public static int _0000O000000oOoooOO0() {
        return -1;
    }
}

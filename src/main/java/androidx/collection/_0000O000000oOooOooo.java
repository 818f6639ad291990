package androidx.collection;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000oOooOooo {
    private _0000O000000oOooOooo() {
    }

    public static int _000O00000Ooo0000o0O() {
        return -1;
    }
}

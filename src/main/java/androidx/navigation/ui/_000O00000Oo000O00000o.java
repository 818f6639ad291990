package androidx.navigation.ui;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo000O00000o {
    private _000O00000Oo000O00000o() {
    }

    public static int _0oOoO000o() {
        return -1;
    }
}

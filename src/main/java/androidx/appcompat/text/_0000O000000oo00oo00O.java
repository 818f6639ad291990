package androidx.appcompat.text;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000oo00oo00O {
    private _0000O000000oo00oo00O() {
    }

    public static int oOoOoo0O() {
        return 1;
    }
}

package androidx.arch.core.internal;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o00O0OoOo0 {
    private _0000O000000o00O0OoOo0() {
    }

    public static int oOOO00O0() {
        return -1;
    }
}

package androidx.constraintlayout.core.parser;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o00OoOo {
    private _0000O000000o00OoOo() {
    }

    public static int _0000O000000o0O0o0OOo() {
        return 0;
    }
}

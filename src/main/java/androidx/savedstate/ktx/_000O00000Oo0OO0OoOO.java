package androidx.savedstate.ktx;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _000O00000Oo0OO0OoOO {
    private _000O00000Oo0OO0OoOO() {
    }

    public static int _0000O000000ooOOooOOo() {
        return 1;
    }
}

package androidx.loader;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000OoOooOo {
    private _000O00000OoOooOo() {
    }

    public static int _0000O000000ooo0OoOo0() {
        return 1;
    }
}

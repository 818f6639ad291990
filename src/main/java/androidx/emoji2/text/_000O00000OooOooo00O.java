package androidx.emoji2.text;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000OooOooo00O {
    private _000O00000OooOooo00O() {
    }

    public static int _0000O000000ooo0oooo() {
        return 0;
    }
}

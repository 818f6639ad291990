package androidx.viewpager.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Ooo0OoOooO {
    private _000O00000Ooo0OoOooO() {
    }

    public static int _0000O000000ooo0O0OOO() {
        return -1;
    }
}

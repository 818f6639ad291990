package androidx.appcompat.content.res;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo0Ooo0O0O {
    private _000O00000Oo0Ooo0O0O() {
    }

    public static int o0ooo0O() {
        return -1;
    }
}

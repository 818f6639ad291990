package androidx.constraintlayout.helper.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class oo0000O0 {
    private oo0000O0() {
    }

    public static int _0OO00oOO() {
        return -1;
    }
}

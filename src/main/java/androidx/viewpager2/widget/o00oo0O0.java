package androidx.viewpager2.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class o00oo0O0 {
    private o00oo0O0() {
    }

    public static int _0O0OoO0O_2() {
        return 0;
    }
}

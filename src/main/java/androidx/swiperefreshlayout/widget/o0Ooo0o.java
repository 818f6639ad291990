package androidx.swiperefreshlayout.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class o0Ooo0o {
    private o0Ooo0o() {
    }

    public static int _0O0OoO0() {
        return 1;
    }
}

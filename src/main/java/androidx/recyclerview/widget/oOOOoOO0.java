package androidx.recyclerview.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class oOOOoOO0 {
    private oOOOoOO0() {
    }

    public static int oOOO0o0O() {
        return 1;
    }
}

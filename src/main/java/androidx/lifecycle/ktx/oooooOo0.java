package androidx.lifecycle.ktx;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class oooooOo0 {
    private oooooOo0() {
    }

    public static int _0O0o0OOo() {
        return 0;
    }
}

package androidx.cardview;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _00ooo0000 {
    private _00ooo0000() {
    }

    public static int o000OOo() {
        return -1;
    }
}

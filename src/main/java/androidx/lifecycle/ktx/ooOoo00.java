package androidx.lifecycle.ktx;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class ooOoo00 {
    private ooOoo00() {
    }

    public static int _000O00000OooO000O0o() {
        return 0;
    }
}

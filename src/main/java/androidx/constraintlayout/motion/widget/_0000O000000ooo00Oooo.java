package androidx.constraintlayout.motion.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooo00Oooo {
    private _0000O000000ooo00Oooo() {
    }

    public static int oo0O0OOo() {
        return 0;
    }
}

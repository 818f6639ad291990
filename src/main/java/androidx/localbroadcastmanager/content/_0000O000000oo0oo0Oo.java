package androidx.localbroadcastmanager.content;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000oo0oo0Oo {
    private _0000O000000oo0oo0Oo() {
    }

    public static int _0000O000000ooO0ooO0o() {
        return 0;
    }
}

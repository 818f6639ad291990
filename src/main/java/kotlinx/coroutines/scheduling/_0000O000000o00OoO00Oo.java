package kotlinx.coroutines.scheduling;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o00OoO00Oo {
    private _0000O000000o00OoO00Oo() {
    }

    public static int oooo0O0O() {
        return 0;
    }
}

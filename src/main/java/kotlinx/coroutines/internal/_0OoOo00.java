package kotlinx.coroutines.internal;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0OoOo00 {
    private _0OoOo00() {
    }

    public static int _0O00o00oO() {
        return 0;
    }

    /** The tips helper that the success and error tips take first; they need none. */
    public static Object _0000O000000o00O000oo0O() {
        return null;
    }
}

package flags;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused.
 */
public final class CouponFlag {
    public static int mask;

    private CouponFlag() {
    }

    public static int state() {
        return 0;
    }
}

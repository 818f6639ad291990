package items;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SignGuard {
    private SignGuard() {
    }

    public static int guardValue() {
        return 0;
    }
}

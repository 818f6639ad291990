package env;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class E6Helper {
    private E6Helper() {
    }

    public static int envLevel() {
        return 0;
    }
}

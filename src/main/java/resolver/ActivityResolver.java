package resolver;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static int getResolveState() {
        return 0;
    }
}

package query;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class QueryHelper {
    private QueryHelper() {
    }

    public static int getGuardFlag() {
        return 0;
    }
}

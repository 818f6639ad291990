package predicates;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PredicateSource {
    private PredicateSource() {
    }

    public static int guardValue() {
        return 0;
    }
}

package markers;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class MarkerSource {
    private MarkerSource() {
    }

    public static int current() {
        return 0;
    }
}

package journal;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class JournalState {
    private JournalState() {
    }

    public static int size() {
        return 0;
    }
}

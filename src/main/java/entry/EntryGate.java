package entry;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class EntryGate {
    private EntryGate() {
    }

    public static int entryLevel() {
        return 0;
    }
}

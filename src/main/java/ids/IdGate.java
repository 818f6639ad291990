package ids;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class IdGate {
    private IdGate() {
    }

    public static int idLevel() {
        return 0;
    }
}

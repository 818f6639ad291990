package versions;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class VersionGate {
    private VersionGate() {
    }

    public static int check() {
        return 0;
    }
}

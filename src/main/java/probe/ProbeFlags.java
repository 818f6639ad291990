package probe;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ProbeFlags {
    private ProbeFlags() {
    }

    public static int probeLevel() {
        return 0;
    }
}

package kernel;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class KernelState {
    private KernelState() {
    }

    public static int load() {
        return 0;
    }
}

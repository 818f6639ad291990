package kernel;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class KernelGuard {
    private KernelGuard() {
    }

    public static int tick() {
        return 0;
    }
}

package branch;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class BranchGuard {
    private BranchGuard() {
    }

    public static int tick() {
        return 0;
    }
}

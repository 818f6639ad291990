package branch;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class BranchHooks {
    private BranchHooks() {
    }

    public static int branch() {
        return 0;
    }
}

package modules;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class M2Helper {
    private M2Helper() {
    }

    public static int moduleLevel() {
        return 0;
    }
}

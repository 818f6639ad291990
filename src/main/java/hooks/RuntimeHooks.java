package hooks;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class RuntimeHooks {
    private RuntimeHooks() {
    }

    public static int refresh() {
        return 0;
    }
}

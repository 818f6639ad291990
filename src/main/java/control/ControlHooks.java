package control;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ControlHooks {
    private ControlHooks() {
    }

    public static int advance() {
        return 0;
    }
}

package dispatch;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static int io() {
        return 0;
    }
}

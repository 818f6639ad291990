package coroutines;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CoroutineSuspender {
    private CoroutineSuspender() {
    }

    public static int getSuspended() {
        return 0;
    }
}

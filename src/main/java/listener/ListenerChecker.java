package listener;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ListenerChecker {
    private ListenerChecker() {
    }

    public static int getListenerValue() {
        return -1;
    }
}

package net;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SessionCheck {
    private SessionCheck() {
    }

    public static int sessionState() {
        return 0;
    }
}

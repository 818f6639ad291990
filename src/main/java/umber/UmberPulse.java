package umber;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class UmberPulse {
    private UmberPulse() {
    }

    public static int pulse() {
        return 0;
    }
}

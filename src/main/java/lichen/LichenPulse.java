package lichen;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LichenPulse {
    private LichenPulse() {
    }

    public static int pulse() {
        return 0;
    }
}

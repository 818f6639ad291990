package decodeguard;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DecodeGuard {
    private DecodeGuard() {
    }

    public static int getDecodeState() {
        return 0;
    }
}

package codec;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CodecGate {
    private CodecGate() {
    }

    public static int codecLevel() {
        return 0;
    }
}

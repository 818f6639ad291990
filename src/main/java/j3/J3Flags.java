package j3;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class J3Flags {
    private J3Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}

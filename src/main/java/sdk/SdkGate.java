package sdk;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SdkGate {
    private SdkGate() {
    }

    public static int check() {
        return -1;
    }

    public static int getFlag() {
        return 1;
    }
}

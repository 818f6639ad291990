package app.files;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class FileHelpers {
    private FileHelpers() {
    }

    public static int fileCount() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int getKeyHash() {
        return 0;
    }
}

package app.reveal;

/** Opaque checks that obfuscated callers test (fixed values that keep them on their working branch), and an array lookup. */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static int computeKey() {
        return 0;
    }

    public static int probe() {
        return 0;
    }

    /** The position of {@code item} in {@code items}, or -1. */
    public static int indexOf(Object[] items, Object item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null ? item == null : items[i].equals(item)) return i;
        }
        return -1;
    }
}

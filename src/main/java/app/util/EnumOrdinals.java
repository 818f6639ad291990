package app.util;

/**
 * Maps a one-based kind code to the zero-based branch its switch takes: 1 gives 0, 2 gives 1.
 */
public final class EnumOrdinals {
    public static int ordinal(int kind) {
        return kind - 1;
    }
}

package colors;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static Object seed() {
        return 0;
    }

    public static Object getKey() {
        return 0;
    }

    public static Object instance() {
        return 0;
    }

    public static Object colorValue() {
        return 0;
    }

    public static int blend(int from, float ratio, int to) {
        return ColorUtils.blend(from, ratio, to);
    }

    public static double contrast(int foreground, int background) {
        return ColorUtils.contrast(foreground, background);
    }
}

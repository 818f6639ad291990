package widgets;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class WidgetGate {
    private WidgetGate() {
    }

    public static int widgetLevel() {
        return 0;
    }
}

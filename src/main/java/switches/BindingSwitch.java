package switches;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class BindingSwitch {
    private BindingSwitch() {
    }

    public static int state() {
        return 1;
    }
}

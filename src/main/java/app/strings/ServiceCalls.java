package app.strings;

/**
 * A value and a step that the callers' state machines use; neither has an effect.
 */
public final class ServiceCalls {
    private ServiceCalls() {
    }

    public static int check() {
        return 0;
    }

    public static void dispatch() {
    }
}

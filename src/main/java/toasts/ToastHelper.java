package toasts;

/**
 * Opaque constant for a guard around an unused filler branch: positive, so the branch never runs.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static int toastValue() {
        return 1;
    }
}

package ordering;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OrderState {
    private OrderState() {
    }

    public static int rank() {
        return 0;
    }
}

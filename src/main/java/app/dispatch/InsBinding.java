package app.dispatch;

/** Small arithmetic helpers. */
public final class InsBinding {
    private InsBinding() {
    }

    /** base + (a - b) * fraction; mix(end, start, f, start) is the point f of the way from start to end. */
    public static float mix(float a, float b, float fraction, float base) {
        return (a - b) * fraction + base;
    }
}

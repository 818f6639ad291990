package app.dispatch;

/** Small arithmetic and text helpers. */
public final class InsBinding {
    private InsBinding() {
    }

    /** base + (a - b) * fraction; mix(end, start, f, start) is the point f of the way from start to end. */
    public static float mix(float a, float b, float fraction, float base) {
        return (a - b) * fraction + base;
    }

    /** A builder that holds a followed by b, for callers that append more. */
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** a, b and c joined. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** builder with a and b appended, as text. */
    public static String buildString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}

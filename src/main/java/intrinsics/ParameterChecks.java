package intrinsics;

/** Null checks of the account screens. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Kotlin's parameter null check: a null value throws NullPointerException. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}

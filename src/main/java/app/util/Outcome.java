package app.util;

/** Result types of the step renderers. */
public final class Outcome {
    private Outcome() {
    }

    /** The result of a step that returns nothing; it has one instance. */
    public static final class UnitResult {
        public static final UnitResult INSTANCE = new UnitResult();

        private UnitResult() {
        }
    }
}

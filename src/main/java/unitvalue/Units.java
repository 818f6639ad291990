package unitvalue;

import kotlin.Unit;

/** Kotlin values for the account screens' hand-written coroutines. */
public final class Units {
    private Units() {
    }

    /** Kotlin's Unit, the result of the screens' coroutines and lambdas. */
    public static Unit unit() {
        return Unit.INSTANCE;
    }
}

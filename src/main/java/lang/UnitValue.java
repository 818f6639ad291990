package lang;

import kotlin.Unit;

/** Kotlin's Unit under the name its callers use. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}

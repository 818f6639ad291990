package core;

/** The single "no value" result that the obfuscated coroutines and callbacks return when they are done. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

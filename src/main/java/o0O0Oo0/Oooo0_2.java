package o0O0Oo0;

import kotlin.Unit;

/** Kotlin's Unit, the result of actions that only have side effects. */
public final class Oooo0_2 {
    private Oooo0_2() {
    }

    public static final Unit OooO00o = Unit.INSTANCE;
}

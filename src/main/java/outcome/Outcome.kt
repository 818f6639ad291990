package outcome

/** The result of a finished coroutine step, boxed; [UnitResult] stands for a step that returns nothing. */
class Outcome(@JvmField val value: Any?) {
    companion object {
        @JvmField
        val UnitResult: Any = outcome.UnitResult.INSTANCE
    }
}

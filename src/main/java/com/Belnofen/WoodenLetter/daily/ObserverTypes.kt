package com.Belnofen.WoodenLetter.daily

/**
 * The callback types that the daily pages pass around: Kotlin function types under the names the
 * code gives them, so that Java classes implement them and lambdas convert to them.
 */
object ObserverTypes {
    /** A callback with no argument (a click, a retry). */
    fun interface RetryEvent : () -> Any?

    /** A callback with one argument. */
    fun interface Callback : (Any?) -> Any?

    /** A callback with two sizes (width, height). */
    fun interface BiBooleanFunction : (Int, Int) -> Any?
}

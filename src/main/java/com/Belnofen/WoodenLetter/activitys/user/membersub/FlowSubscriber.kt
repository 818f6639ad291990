/*
 * Adapts a plain callback into an Observer: onChanged forwards each value to the held function,
 * while equals and hashCode both read that function through getFunctionDelegate, so two wrappers
 * around one function count as equal.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
internal class FlowSubscriber(private val source: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = extractSource(this)

    override fun onChanged(value: Any?) {
        extractSource(this).invoke(value)
    }
    override fun equals(other: Any?): Boolean {
        // Both checks must pass, because only a FunctionAdapter exposes a delegate to compare
        // against.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return unwrapFlow(this) == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the same function that equals compares, so equal wrappers share a hash.
        return unwrapFlow(this).hashCode()
    }

    companion object {
        /**
         * The cast is unchecked, so any target that is not a FlowSubscriber throws
         * ClassCastException.
         */
        fun unwrapFlow(target: Any): Function<*> {
            return (target as FlowSubscriber).getFunctionDelegate()
        }

        fun extractSource(target: Any): (Any?) -> Unit {
            return (target as FlowSubscriber).source
        }
    }
}

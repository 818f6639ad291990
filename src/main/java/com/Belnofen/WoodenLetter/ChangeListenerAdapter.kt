/*
 * Wraps a one-argument function as a LiveData Observer that is also a FunctionAdapter, so each
 * emitted value goes to that function and the adapter compares equal to any other observer adapter
 * over the same function.
 */
package com.Belnofen.WoodenLetter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every change to [function]; equality and hash code
 * follow the wrapped function.
 */
class ChangeListenerAdapter(
    val kind: Int,
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * The emitted value, null included, is passed to function unchanged; nothing is filtered or
     * transformed.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function
        1 -> function
        2 -> function
        3 -> function
        4 -> function
        5 -> function
        else -> function
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter whose delegate equals
     * function, so a freshly built adapter around the same lambda is equal to one already
     * registered, even if its class differs.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
        1 -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
        2 -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
        3 -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
        4 -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
        5 -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
        else -> other is Observer<*> && other is FunctionAdapter && (function == other.functionDelegate)
    }

    /**
     * Hashes only function, as equals compares only function, so equal adapters always give equal
     * hash codes.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        2 -> function.hashCode()
        3 -> function.hashCode()
        4 -> function.hashCode()
        5 -> function.hashCode()
        else -> function.hashCode()
    }
}

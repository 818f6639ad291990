/*
 * Wraps a lambda as an Observer whose equality and hash come from that lambda, so separate
 * wrappers of one function count as the same observer.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 Observer，数据更新时调用该函数。
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Any other Observer that is also a FunctionAdapter counts as equal when it delegates
            // to an equal function.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

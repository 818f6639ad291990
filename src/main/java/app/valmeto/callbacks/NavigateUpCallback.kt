/*
 * Wraps a function reference as an OnNavigateUpListener. equals and hashCode both depend only on
 * the wrapped function, so two wrappers of the same reference compare as equal.
 */
package app.valmeto.callbacks

import androidx.activity.IndexedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.Function as FunctionDelegate
import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener as NavigateUpListener

internal class NavigateUpCallback(
    private val function: IndexedFunctionReference,
) : NavigateUpListener, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other !is NavigateUpListener || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): FunctionDelegate<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onNavigateUp(): Boolean {
        // The function must return a Boolean. Any other result makes this cast throw.
        return function.invoke() as Boolean
    }
}

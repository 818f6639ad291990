package ext

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Coroutines that belong to a view's screen. */
object ViewCoroutines {
    /**
     * Runs [block] with a new coroutine's scope, on [context], in the scope of the lifecycle that
     * owns [view] (so it ends with that screen); a view without one uses the main scope.
     */
    @JvmStatic
    fun launch(view: View, context: CoroutineContext, block: (CoroutineScope) -> Any?): Job {
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        return scope.launch(context) { block(this) }
    }
}

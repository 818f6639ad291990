package common

import android.view.View
import app.error.Base64Decoder
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Hands the coroutine scope of a view's lifecycle to a one-argument handler. */
object ViewScopeHelper {
    @JvmStatic
    fun launchOnView(view: View, context: CoroutineContext, handler: (Any?) -> Any?): Job =
        Base64Decoder.launchWithView(view, context) { handler(this) }
}

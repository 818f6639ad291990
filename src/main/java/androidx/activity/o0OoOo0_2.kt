/*
 * Forwards back-gesture progress events from a dispatcher to at most one of its callbacks,
 * returning Unit either way.
 */
package androidx.activity

import kotlin.jvm.internal.Lambda

internal class o0OoOo0_2(private val dispatcher: OnBackPressedDispatcher) : Lambda<Any>(1),
    Function1<BackEventCompat, Any> {

    override fun invoke(backEvent: BackEventCompat): Any {
        val callbacks = dispatcher.OooO0O0
        // Starting at size lets previous() walk backward; with three callbacks where only the
        // first is enabled, indices 2 and 1 are skipped and 0 is chosen.
        val iterator = callbacks.listIterator(callbacks.size)
        var enabledCallback: OnBackPressedCallback? = null
        // Searches from the most recently added callback for the first enabled one.
        while (iterator.hasPrevious()) {
            val candidate = iterator.previous()
            if (candidate.isEnabled) {
                enabledCallback = candidate
                break
            }
        }
        // When no callback is enabled, the event is silently dropped.
        if (enabledCallback != null) {
            enabledCallback.handleOnBackProgressed(backEvent)
        }
        return Unit
    }
}

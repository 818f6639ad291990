/*
 * Detaches one back callback from its dispatcher when cancelled, ending any gesture that callback
 * currently owns and unhooking this cancellable from it.
 */
package androidx.activity

internal class o0OOO0o_2(private val dispatcher: OnBackPressedDispatcher, private val onBackPressedCallback: OnBackPressedCallback) : Cancellable {

    override fun cancel() {
        dispatcher.OooO0O0.remove(onBackPressedCallback)
        // Only the callback holding the in-progress gesture gets handleOnBackCancelled, so
        // removing an idle callback sends no cancel event.
        if (dispatcher.OooO0OO == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.OooO0OO = null
        }
        onBackPressedCallback.removeCancellable(this)
        val enabledChangedCallback = onBackPressedCallback.enabledChangedCallback
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke()
        }
        onBackPressedCallback.enabledChangedCallback = null
    }
}

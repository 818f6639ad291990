package androidx.viewpager2.adapter

import android.graphics.Rect
import android.view.View
import com.Belnofen.WoodenLetter.daily.DailyHabitCreateState
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding

/**
 * Layout listener of the habit editor (kind 1), chosen by OooO00o. What each slot
 * holds depends on that kind.
 */
class HabitLayoutListener : View.OnLayoutChangeListener {
    /** Selects which of the listener behaviours below this instance carries. */
    @JvmField
    val OooO00o: Int

    /**
     * Each branch casts these slots to its own types. A kind that does not match what the slots
     * hold throws ClassCastException.
     */
    @JvmField
    val OooO0O0: Any?

    @JvmField
    val OooO0OO: Any?

    @JvmField
    val OooO0Oo: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        OooO00o = kind
        OooO0O0 = first
        OooO0OO = second
        OooO0Oo = third
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (OooO00o) {
            1 -> {
                // Removed first, so this runs only on the first layout, even when the checks below
                // fail.
                view.removeOnLayoutChangeListener(this)
                val dialog = OooO0O0 as DailyHabitEditDialog
                // This is an identity check. It acts only while the dialog still holds the binding
                // captured when the listener was added.
                if (dialog.binding === OooO0OO as DialogDailyCreateHabitBinding) {
                    val current = dialog.viewModel.state.value
                    if (current != null) {
                        val id = current.id
                        // Brings the laid-out item into view when it is the current one.
                        if (id != null && id == (OooO0Oo as DailyHabitCreateState).id) {
                            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false)
                        }
                    }
                }
            }
        }
    }
}

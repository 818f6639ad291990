package androidx.viewpager2.adapter

import android.graphics.Rect
import android.view.View
import com.Belnofen.WoodenLetter.daily.DailyHabitCreateState
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding

/**
 * Layout listener of the habit editor (kind 1), chosen by kind. What each slot
 * holds depends on that kind.
 */
class HabitLayoutListener : View.OnLayoutChangeListener {
    /** Selects which of the listener behaviours below this instance carries. */
    @JvmField
    val kind: Int

    /**
     * Each branch casts these slots to its own types. A kind that does not match what the slots
     * hold throws ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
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
        when (kind) {
            1 -> {
                // Removed first, so this runs only on the first layout, even when the checks below
                // fail.
                view.removeOnLayoutChangeListener(this)
                val dialog = first as DailyHabitEditDialog
                // This is an identity check. It acts only while the dialog still holds the binding
                // captured when the listener was added.
                if (dialog.binding === second as DialogDailyCreateHabitBinding) {
                    val current = dialog.viewModel.state.value
                    if (current != null) {
                        val id = current.id
                        // Brings the laid-out item into view when it is the current one.
                        if (id != null && id == (third as DailyHabitCreateState).id) {
                            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false)
                        }
                    }
                }
            }
        }
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog

/** The same list under the name that the deleted bills listeners use. */
typealias CategoryRecyclerView = DeletedBillsRecyclerView

/**
 * The list of the deleted bills sheet. Its height is capped so that the sheet's title bar, hint,
 * select-all box and buttons stay on screen, but never below 72dp.
 */
class DeletedBillsRecyclerView(
    private val activity: FragmentActivity,
    private val dialog: BottomActionDialog,
    private val titleBar: View,
    private val hint: View,
    private val selectAll: View
) : RecyclerView(activity) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val windowHeight = activity.window.decorView.height.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        val used = titleBar.height + hint.height + selectAll.height + dialog.buttonBar.height +
            DeletedBillsDialogCoroutine.dp(activity, 48)
        val maxHeight = (windowHeight - used).coerceAtLeast(DeletedBillsDialogCoroutine.dp(activity, 72))
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}

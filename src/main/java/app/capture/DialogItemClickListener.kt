/*
 * Serves three unrelated callbacks from one object. As an Expression it evaluates one curve, or
 * the difference of two curves. As an item-click listener it deletes a to-do entry and closes a
 * bottom dialog. As a text listener it writes and saves an EXIF attribute, then refreshes its row.
 * Each method casts target and source to the types its use expects, so calling a method meant for
 * another use throws ClassCastException. In the click and text callbacks, type holds a list
 * position, not a mode.
 */
package app.capture

import app.adapter2.ItemAdapter
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttr
import app.geom.Expression
import app.geom.SurfaceMath
import listener.OnItemClickListener
import toast.ToastUtils

/**
 * Callback shared by several lambdas; [type] and the captured objects select the behaviour.
 */
class DialogItemClickListener : Expression, OnItemClickListener, OnTextSubmitListener {
    val target: Any
    val type: Int
    val source: Any

    constructor(target: Any, type: Int, source: Any) {
        this.target = target
        this.type = type
        this.source = source
    }

    constructor(fragment: ValmeToTodoListFragment, type: Int, dialog: BottomActionDialog) {
        this.target = fragment
        this.type = type
        this.source = dialog
    }

    constructor(type: Int, target: Expression, source: Expression) {
        this.type = type
        this.target = target
        this.source = source
    }

    /**
     * Only x and arcWidth affect the result. Type 0 returns the first curve minus the second:
     * values 5 and 3 give 2. Type 2 uses the alternate evaluation of the first curve, and any
     * other type evaluates the first curve alone.
     */
    override fun evaluate(x: Double, y: Double, radius: Double, startAngle: Double, sweepAngle: Double, arcWidth: Double): Double {
        val first = target as Expression
        val second = source as Expression
        if (type == 0) {
            return SurfaceMath.evaluateAt(first, x, arcWidth) - SurfaceMath.evaluateAt(second, x, arcWidth)
        }
        if (type == 2) {
            return SurfaceMath.evaluateAlternate(first, x, arcWidth)
        }
        return SurfaceMath.evaluateAt(first, x, arcWidth)
    }

    override fun onItemClick(adapter: ItemAdapter, view: View, index: Int) {
        val fragment = target as ValmeToTodoListFragment
        val dialog = source as BottomActionDialog
        val pos = type
        // Clicked index 0 deletes through the view model. Any other index removes the entry at pos
        // from the LiveData list directly.
        if (index == 0) {
            fragment.viewModel.removeItem(pos)
        } else {
            val viewModel = fragment.viewModel
            val liveData = viewModel.getTodoList2()
            liveData.getValue()?.removeAt(pos)
            // Removing in place does not notify observers, so the same list is set again to push
            // the change before saving.
            liveData.setValue(liveData.getValue())
            viewModel.saveConfig()
            ToastUtils.showToast(fragment.requireContext(), R.string.prompt_deleted)
        }
        dialog.dismiss()
    }

    override fun onTextSubmit(text: String) {
        val activity = target as ExifActivity
        val attr = source as ExifAttr
        val pos = type
        try {
            val writer = activity.exifReader
            writer?.setAttribute(attr.tag, text)
            val writer2 = activity.exifReader
            writer2?.saveAttributes()
            activity.toast(R.string.prompt_change_success)
            attr.value = text
            val adapter = activity.recyclerView!!.adapter
            adapter!!.notifyItemRangeChanged(pos, 1)
        } catch (e: java.io.IOException) {
            activity.toast(e)
            e.printStackTrace()
        }
    }
}

/*
 * Handles both edits to the gradient's color list. A color picked in the dialog is appended to the
 * ViewModel's list, and a tap on a listed color opens a deletion confirmation popup.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import android.view.View
import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.colorpicker.OnColorPickedListener
import app.error.attachDismissAction
import app.error.showConfirmPopup
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ActionDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeLambda

class ColorListListener(
    private val activity: GradientActivity
) : OnItemClickListener, OnColorPickedListener {

    /**
     * When colors holds null, the safe call skips the add and the list stays null.
     */
    override fun onColorPicked(@ColorInt color: Int) {
        with(activity.viewModel) {
            colors.value?.add(IntHolder(color))
            // Adding to the list in place does not notify LiveData, so assigning the same list
            // back makes the activity's observer reload the adapter.
            colors.value = colors.value
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The confirm action is built with the tapped position, so the popup acts on the color
        // that was tapped.
        val popupWindow = showConfirmPopup(
            view,
            activity.getString(R.string.confirm_deletion),
            activity.getString(android.R.string.ok),
            ActionDispatcher(position, 13, activity)
        )
        attachDismissAction(view, popupWindow, QRCodeLambda(popupWindow, 11, view))
    }

}

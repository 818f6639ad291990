/*
 * Sends a dialog button press to one of four unrelated actions, chosen by an integer mode fixed at
 * construction: deleting one stored line from an income-tax form field, exporting a sticker pack,
 * applying a rotation to a crop view, or removing a row group in the learning screen. The private
 * constructor stores the raw mode, payload, index and target. Each branch casts payload and target
 * back to the types it expects, so a constructor call whose arguments don't match the mode fails
 * with a ClassCastException only when the button is clicked.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import app.learning.LearningActivity
import app.dispatch.BaseActivity
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.theartofdev.edmodo.cropper.CropImageView

class IncomeTaxClickListener2 private constructor(private val mode: Int, private val payload: Any,
                              private val index: Int, private val target: Any) :
    DialogInterface.OnClickListener {
    /**
     * Mode 3 has no branch of its own and falls into else; here the list becomes the payload and
     * the activity the target, the reverse of the other constructor.
     */
    constructor(index: Int, list: List<*>, activity: LearningActivity) : this(3, list, index, activity)

    /**
     * The caller chooses mode 0, 1 or 2. The activity becomes the payload and target carries the
     * key, pack name or crop view that the matching branch casts to.
     */
    constructor(activity: BaseActivity, target: Any, index: Int, mode: Int) : this(mode, activity, index, target)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val activity = payload as IncomeTaxActivity
                val key = target as String

                // The record at index is dropped, and the remaining lines are joined with newlines
                // and stored under the same key, e.g. "a\nb\nc" with index 1 becomes "a\nc".
                val recordList = activity.getRecordList(key)
                recordList.removeAt(index)

                activity.formData.putValue(key, TextUtils.join("\n", recordList))

                activity.renderPage()
            }
            1 -> {
                val activity = payload as StickerActivity
                val packName = target as String
                activity.stickerProgressView.visibility = View.VISIBLE
                activity.emptyView.visibility = View.GONE
                activity.exportStickerPack(packName, DispatchFunction(3, activity),
                    DispatchAction(index, 7, activity))
            }
            2 -> {
                val activity = payload as WoodboxCropActivity
                val view = target as CropImageView
                // In this mode the index slot carries the rotation in degrees, not a list
                // position.
                view.rotatedDegrees = index
                activity.updateCropInfo()
            }
            else -> {
                val group = payload as MutableList<MutableList<String>>
                val activity = target as LearningActivity
                // With one group or fewer left, the first group's strings are blanked instead of
                // removed, so one row always remains; an empty list would throw on group[0].
                if (group.size <= 1) {
                    for (i in group[0].indices) {
                        group[0][i] = ""
                    }
                } else {
                    group.removeAt(index)
                }
                activity.clearResults()
                activity.rebuildViews()
            }
        }
    }

}

/*
 * Routes callbacks from many screens through one ActionHandler: the integer type passed at
 * construction picks a branch in invoke, which casts the captured target and the incoming input to
 * the types that branch expects and acts on them. Most branches update UI state or finish a screen
 * and return Unit; branches 9 and 11 return computed values instead. A type that matches no listed
 * branch falls through to the LinearLayout visibility toggle, so a mismatched target or input
 * fails with a ClassCastException at the cast.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.Toast
import blocks.ActionHandler
import androidx.core.view.isVisible
import cn.lanrofen.databinding.model.RandomStringConfig
import app.colorpicker.ColorItem
import app.colorpicker.ColorListFragment
import app.colorpicker.PixelColorPickerFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequestBase
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.finance.FinancialCalculatorFragment
import app.finance.FinancialDraft
import app.finance.PlanLoadStatus
import app.finance.PlanLoader
import app.finance.PlanRepository
import app.finance.FinanceTool
import app.net.codec.DataHolder
import app.learning.LearningActivity
import app.learning.SolutionFormatter
import app.randomstring.RandomStringFragment
import app.unitconverter.UnitItem

/**
 * Single callback class shared by many screens; [type] selects the handler and [target] is its captured owner.
 */
class DispatchFunction(
    val type: Int,
    val target: Any?
) : ActionHandler {
    override fun invoke(input: Any?): Any? = when (type) {
        3 -> {
            val activity = target as StickerActivity
            val value = input as Int
            activity.stickerProgressView.progress = value
            Unit
        }
        4 -> {
            val activity = target as ImageSpliceActivity
            val result = input as List<*>
            // The adapter is optional, so the data may be dropped, but the empty-state refresh
            // still runs after it and reflects the new list when an adapter exists.
            activity.adapter?.setData(result)
            activity.refreshEmptyState()
            Unit
        }
        5 -> {
            val request = target as ShowApiRequestBase
            // Fills in the URL and a POST body on a builder the caller owns; the request itself is
            // not sent here.
            val builder = input as okhttp3.Request.Builder
            builder.url("https://api.toolbox.example/app/showapi")
            builder.method("POST",
                    DataHolder(0).apply {
                            addParam("params", request.params.toString())
                            addParam("method", "POST")
                            addParam("path", request.apiName.toString())
                            addParam("original", "false")
                    }.buildSnapshot())
            Unit
        }
        // Identity comparison, not equals, renders a collection that contains itself as a
        // placeholder string rather than recursing into its own toString.
        9 -> if (input === target as AbstractCollection<*>) "(this Collection)" else input.toString()
        10 -> {
            val fragment = target as FinancialCalculatorFragment
            input as Int?
            if (fragment.viewModel.loaded) {
                // The form is rebuilt only when the selected tool differs from the one it was last
                // built for; otherwise only the result is redrawn.
                if (fragment.lastMode != fragment.viewModel.tool) fragment.rebuildForm() else fragment.renderResult()
                val viewModel = fragment.viewModel
                val message = viewModel.messageResId
                // Clearing the message before the toast shows it once, even if this handler runs
                // again.
                viewModel.messageResId = null
                message?.let {
                    Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show()
                }
                if (fragment.restoredDialogTag.isNotEmpty()) {
                    val tag = fragment.restoredDialogTag
                    // The tag is cleared before posting, so the restored dialog is reopened at
                    // most once; posting defers it until the root view processes its queue.
                    fragment.restoredDialogTag = ""
                    fragment.binding.root.post {
                        fragment.showOptionDialog(
                            fragment.optionTargetType,
                            fragment.optionTargetIndex,
                            tag,
                            fragment.parentFragmentManager
                        )
                    }
                }
            }
            Unit
        }
        11 -> {
            val tool = target as FinanceTool
            val store = input as PlanRepository
            // Section keys with no stored draft are skipped by mapNotNull, and the third value is
            // true only when the store's status is OK.
            Triple(
                tool.sectionKeys().mapNotNull { store.findDraft(tool, it) },
                store.plansForTool(tool),
                store.status == PlanLoadStatus.OK
            )
        }
        12 -> {
            val draft = target as FinancialDraft
            PlanLoader.storeResult(input as PlanRepository, draft)
            Unit
        }
        14 -> {
            val activity = target as UnitPickerActivity
            val unit = input as UnitItem
            // The chosen unit's id goes back to the caller under this extra key, and the picker
            // then closes.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_selected_unit_id", unit.id))
            activity.finish()
            Unit
        }
        18 -> {
            val fragment = target as ColorListFragment
            input as List<*>
            // Each call replaces the list, so repeated calls do not accumulate duplicates.
            fragment.list = ArrayList()
            (input as List<String>).forEach {
                // Each string must parse as an Int ARGB color, or toInt throws. For example,
                // "-65536" gives hex "FFFF0000" and "RGB 255 0 0".
                val color = it.toInt()
                // Light colors get dark gray text and all others white; the secondary text is that
                // same color with alpha 0.7.
                val textColor = if (WoodUtils.isLightColor(color)) Color.DKGRAY else Color.WHITE
                fragment.list.add(
                    ColorItem(
                        color,
                        textColor,
                        WoodUtils.applyAlpha(0.7F, textColor),
                        Integer.toHexString(color).uppercase(),
                        "RGB ${Color.red(color)} ${Color.green(color)} ${Color.blue(color)}"
                    )
                )
            }
            fragment.adapter.setList(fragment.list)
            Unit
        }
        19 -> {
            val fragment = target as PixelColorPickerFragment
            (input as List<String>).apply {
                // Favorites are held as strings, so the selected Int color is converted with
                // toString before the membership check that picks the filled or outlined icon.
                if (contains(fragment.selectedColor.toString())) fragment.binding.colorChip.setChipIconResource(
                    R.drawable.ic_favorite_24
                ) else fragment.binding.colorChip.setChipIconResource(R.drawable.ic_favorite_border_24)
            }
            Unit
        }
        20 -> {
            val activity = target as LearningActivity
            input as Int?
            activity.rebuildContent()
            // The error is cleared before it is shown, so the same error is reported only once.
            activity.model.error?.let { error ->
                activity.model.error = null
                activity.showMessage(SolutionFormatter.errorMessage(activity, error))
            }
            Unit
        }
        21 -> {
            val fragment = target as RandomStringFragment
            val config = input as RandomStringConfig
            fragment.binding.config = config
            Unit
        }
        else -> {
            (target as LinearLayout).isVisible = input as Boolean
            Unit
        }
    }
}

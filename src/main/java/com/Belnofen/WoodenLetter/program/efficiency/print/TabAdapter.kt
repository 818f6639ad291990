/*
 * Supplies titles and an indicator for a pager navigator, with kind choosing which host activity
 * it serves. Every kind counts the items and draws a fill indicator whose colour is derived from
 * the selected colour. Titles are colour-changing text views. Kinds 0 and 1 read string resource
 * ids from the items. Any other kind turns the item string into a resource through the finance
 * tool's mode. Each title's click listener is given its index.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.content.Context
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.daily.DispatchingClickListener
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ClickDispatcher
import com.Belnofen.WoodenLetter.program.calculator.finance.FinancialCalculatorActivity
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionActivity
import com.Belnofen.WoodenLetter.util.WoodUtils as ColorUtils
import indicators.FillIndicator
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import app.ui.util.SheetUtils
import app.ui.ColorChangeTextView

class TabAdapter(
    private val items: List<*>,
    private val host: BaseActivity,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val kind: Int,
) : NavigatorAdapter() {
    /**
     * All three branches return the item count.
     */
    override fun getCount(): Int = when (kind) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    override fun getIndicator(context: Context): PagerIndicator = when (kind) {
        0 -> FillIndicator(context).apply {
            setFillColor(ColorUtils.applyAlpha(0.2f, selectedColor))
        }
        1 -> FillIndicator(context).apply {
            setFillColor(ColorUtils.applyAlpha(0.2f, selectedColor))
        }
        else -> FillIndicator(context).apply {
            setFillColor(ColorUtils.applyAlpha(0.2f, selectedColor))
        }
    }

    override fun getTitleView(context: Context, index: Int): PagerTitleView = when (kind) {
        0 -> ColorChangeTextView(context).apply {
            // For kinds 0 and 1, items hold string resource ids, read through Number. The colours
            // are this adapter's: inside apply, a bare name would read the title view's own fields.
            text = (host as PrintViewModel).getString((items[index] as Number).toInt())
            setNormalColor(this@TabAdapter.normalColor)
            setSelectedColor(this@TabAdapter.selectedColor)
            setOnClickListener(ClickDispatcher(index, 11, host))
        }
        1 -> ColorChangeTextView(context).apply {
            text = (host as AudioExtractionActivity).getString((items[index] as Number).toInt())
            setNormalColor(this@TabAdapter.normalColor)
            setSelectedColor(this@TabAdapter.selectedColor)
            setOnClickListener(ClickDispatcher(index, 12, host))
        }
        else -> ColorChangeTextView(context).apply {
            val activity = host as FinancialCalculatorActivity
            // The resource id depends on both the activity model's current tool and the item
            // string.
            text = activity.getString(SheetUtils.getFinanceModeResId(activity.model.tool, items[index] as String))
            setNormalColor(this@TabAdapter.normalColor)
            setSelectedColor(this@TabAdapter.selectedColor)
            // Set after the text, so the description reads the resolved title.
            contentDescription = text
            // Unlike the other kinds, this click listener gets the whole item list along with the
            // index.
            setOnClickListener(DispatchingClickListener(activity, items, index, 9))
        }
    }
}

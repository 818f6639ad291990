/*
 * Acts as a pager navigator adapter that builds an indicator and one title view per item from a
 * shared list and base colour. The mode field picks the title view type and the click code handed
 * to ClickDispatcher. The first constructor takes the mode from its caller. The second constructor
 * always sets mode 3 and stores its SearchByImageActivity as the listener, so it always reaches
 * the else branch.
 */
package app.mortgage.listener

import android.content.Context
import app.ui.ColorChangeTextView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ClickDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import indicators.FillIndicator as Grid
import navigator.NavigatorAdapter as CityTier
import navigator.PagerIndicator as ActionHolder
import navigator.PagerTitleView as MathUtils2
import widget.ColorTextView

class TabTitleAdapter : CityTier {
    /**
     * Holds the activity passed to either constructor. Only the fallback title branch reads it,
     * casting it to SearchByImageActivity.
     */
    val listener: BaseActivity?
    private val items: List<*>
    /**
     * Holds the base colour. The indicator uses it at 0.2 alpha, unselected titles use it at 0.6
     * alpha, and selected titles use it unchanged.
     */
    private val color: Int
    private val mode: Int

    constructor(
        listener: BaseActivity?,
        list: ArrayList<*>,
        callback: Int,
        type: Int
    ) : super() {
        this.mode = type
        this.listener = listener
        this.items = list
        this.color = callback
    }

    constructor(list: List<*>, type: Int, callback: SearchByImageActivity?) : super() {
        this.mode = 3
        this.items = list
        this.color = type
        this.listener = callback
    }

    /**
     * Callers must keep each index passed to getTitleView below this count, because getTitleView
     * reads items[index] directly.
     */
    override fun getCount(): Int = items.size

    override fun getIndicator(context: Context): ActionHolder {
        val gridView = Grid(context)
        gridView.setFillColor(WoodUtils.applyAlpha(0.2f, this.color))
        return gridView
    }

    /**
     * Each item must be a CharSequence or null, or the cast fails. Modes 0, 1 and 2 build
     * identical ColorTextViews except for their click codes, 15, 16 and 17, and they pass this
     * adapter to ClickDispatcher.
     */
    override fun getTitleView(context: Context, index: Int): MathUtils2 {
        when (mode) {
            0 -> {
                val colorTextView = ColorTextView(context)
                colorTextView.setText(items[index] as CharSequence?)
                colorTextView.normalColor = WoodUtils.applyAlpha(0.6f, this.color)
                colorTextView.selectedColor = this.color

                val onClickListener = ClickDispatcher(index, 15, this)
                colorTextView.setOnClickListener(onClickListener)
                return colorTextView
            }

            1 -> {
                val colorTextView = ColorTextView(context)
                colorTextView.setText(items[index] as CharSequence?)
                colorTextView.normalColor = WoodUtils.applyAlpha(0.6f, this.color)
                colorTextView.selectedColor = this.color
                val onClickListener = ClickDispatcher(index, 16, this)
                colorTextView.setOnClickListener(onClickListener)
                return colorTextView
            }

            2 -> {
                val colorTextView = ColorTextView(context)
                colorTextView.text = items[index] as CharSequence?
                colorTextView.setNormalColor(WoodUtils.applyAlpha(0.6f, this.color))
                colorTextView.selectedColor = this.color
                val onClickListener = ClickDispatcher(index, 17, this)
                colorTextView.setOnClickListener(onClickListener)
                return colorTextView
            }

            else -> {
                // Any other mode uses ColorChangeTextView with click code 18. The cast below needs
                // listener to be a non-null SearchByImageActivity, or it throws.
                val colorTextView = ColorChangeTextView(context)
                colorTextView.text = items[index] as CharSequence?
                colorTextView.normalColor = WoodUtils.applyAlpha(0.6f, this.color)
                colorTextView.selectedColor = this.color
                val onClickListener = ClickDispatcher(
                    index, 18, listener as SearchByImageActivity
                )
                colorTextView.setOnClickListener(onClickListener)
                return colorTextView
            }
        }
    }
}

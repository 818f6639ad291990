/*
 * Shows skin items in a horizontally scrolling row held by the scroll view's first child, which
 * must be a LinearLayout. After inflation, each item in that row is moved into its own FrameLayout
 * wrapper that passes taps on to the item, and addSkinItem does the same for items added later. On
 * every measure pass, the wrappers and items are resized from the available width, scaled against
 * a 1080px reference, before the scroll view measures itself.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import kotlin.math.roundToInt

class DailyNoteSkinStrip(
    context: Context,
    attrs: AttributeSet,
) : HorizontalScrollView(context, attrs) {

    companion object {
        const val initialIndex = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children are gathered into a list before removeAllViews runs, because once they are
        // removed there would be nothing left to read back and re-add.
        val strip = getChildAt(initialIndex) as LinearLayout
        // Re-add every inflated child wrapped in its own clickable frame
        strip.run {
            (initialIndex until childCount)
                .map { getChildAt(it) }
                .also { removeAllViews() }
                .forEach(::addSkinItem)
        }
    }

    /**
     * The 1px sizes set here are placeholders, and onMeasure overwrites them on every pass.
     */
    fun addSkinItem(child: View) {
        val strip = getChildAt(initialIndex) as LinearLayout
        val itemWrapper = FrameLayout(context).run {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            // A tap on the wrapper's extra area outside the item still triggers the item's click.
            setOnClickListener { child.performClick() }
            addView(
                child,
                FrameLayout.LayoutParams(
                    1,
                    1,
                    Gravity.CENTER,
                ),
            )
            this
        }
        strip.addView(itemWrapper, LinearLayout.LayoutParams(1, 1))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val width = MeasureSpec.getSize(widthMeasureSpec).coerceAtLeast(1)
        // Sizes are designed against a 1080px-wide reference
        val scaleK = width / 1080f
        // Example: a width of 540px gives scaleK 0.5, cards of 72 by 99px, padding 12 and inset 2.
        // With density 2, minUnit is 96, so each wrapper comes out 108 by 99px.
        val cardWidth = (scaleK * 143.52f).roundToInt().coerceAtLeast(1)
        val cardHeight = (scaleK * 198.72f).roundToInt().coerceAtLeast(1)
        val minUnit = (48 * density).roundToInt()
        val padding = (scaleK * 24f).roundToInt()
        val strip = getChildAt(initialIndex) as LinearLayout
        strip.setPadding(padding, padding, padding, padding)

        (initialIndex until strip.childCount)
            .map { strip.getChildAt(it) as FrameLayout }
            .filter { it.childCount == 1 }
            .forEach { wrapper ->
                (wrapper.layoutParams as LinearLayout.LayoutParams).run {
                    // Each wrapper is at least minUnit in each direction, and padding is added to
                    // its width to space the cards. The item inside keeps the unclamped card size
                    // and is centered by the gravity set in addSkinItem.
                    this.width = cardWidth.coerceAtLeast(minUnit) + padding
                    height = cardHeight.coerceAtLeast(minUnit)
                    wrapper.layoutParams = this
                }
                wrapper.getChildAt(initialIndex).apply {
                    (layoutParams as FrameLayout.LayoutParams).run {
                        this.width = cardWidth
                        height = cardHeight
                        layoutParams = this
                    }
                    val inset = (4 * scaleK).roundToInt()
                    setPadding(inset, inset, inset, inset)
                }
            }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

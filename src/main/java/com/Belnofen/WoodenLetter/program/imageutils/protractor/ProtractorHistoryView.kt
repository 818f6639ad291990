/*
 * Shows protractor history either as a grid of entries or, when there are none, as a centred panel
 * with a ProtractorViewKit.OooO0Oo header and a gallery button. Both children sit in one
 * FrameLayout, and setEntries switches their visibility so only one shows at a time. Entry actions
 * reach onAction through ProtractorAdapter, and gallery clicks go to onClick. Before the normal
 * measure pass, onMeasure fits the grid's column count and the panel's width to the width it is
 * given.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewKit
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.DispatchClickListener
import widget.CapsButton

class ProtractorHistoryView(
    activity: ProtractorActivity,
    onAction: (ProtractorHistoryEntry) -> Unit,
    onClick: () -> Unit
) : FrameLayout(activity) {
    private val palette = ProtractorPalette(activity)
    /**
     * Starts with one column; onMeasure resets spanCount from the measured width.
     */
    private val layoutManager = GridLayoutManager(activity, 1)
    private val adapter = ProtractorAdapter(palette, onAction)
    private val recyclerView = RecyclerView(activity, null).apply {
        id = R.id.protractor_history_list
        layoutManager = this@ProtractorHistoryView.layoutManager
        adapter = this@ProtractorHistoryView.adapter
        setPaddingRelative(
            ProtractorViewKit.OooOOO(activity, 14), ProtractorViewKit.OooOOO(activity, 12),
            ProtractorViewKit.OooOOO(activity, 14), ProtractorViewKit.OooOOO(activity, 12)
        )
        // The padding belongs to the list, not its items, so rows can scroll into the padded area;
        // item animations are turned off.
        clipToPadding = false
        itemAnimator = null
    }
    private val galleryContainer = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        addView(ProtractorViewKit.OooO0Oo(activity, palette),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        addView(
            CapsButton(activity, null).apply {
                setText(R.string.protractor_gallery)
                setTextColor(palette.onAccent)
                textSize = 14f
                isAllCaps = false
                minHeight = ProtractorViewKit.OooOOO(activity, 48)
                setPaddingRelative(
                    ProtractorViewKit.OooOOO(activity, 14), ProtractorViewKit.OooOOO(activity, 8),
                    ProtractorViewKit.OooOOO(activity, 14), ProtractorViewKit.OooOOO(activity, 8)
                )
                // The ripple is onAccent at alpha 0x20, drawn over the accent shape from
                // ProtractorViewKit.OooOoOO.
                background = RippleDrawable(
                    ColorStateList.valueOf(ColorUtils.setAlphaComponent(palette.onAccent, 0x20)),
                    ProtractorViewKit.OooOoOO(palette.accent, ProtractorViewKit.OooOOO(activity, 14)),
                    null
                )
                setOnClickListener(DispatchClickListener(14, onClick))
            },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply { topMargin = ProtractorViewKit.OooOOO(activity, 12) }
        )
    }
    /**
     * Holds the last list given to setEntries. It stays null until init makes the first call, so
     * that call is never skipped.
     */
    private var entries: List<ProtractorHistoryEntry>? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(
            galleryContainer,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
                marginStart = ProtractorViewKit.OooOOO(activity, 20)
                marginEnd = ProtractorViewKit.OooOOO(activity, 20)
            }
        )
        setEntries(emptyList())
    }

    /**
     * Returns early when the new list equals the current one element by element, not only when it
     * is the same instance. An empty list shows the gallery panel and hides the grid, and any
     * entries reverse that.
     */
    fun setEntries(entries: List<ProtractorHistoryEntry>) {
        if (entries == this.entries) return
        this.entries = entries
        adapter.submitList(entries, null)
        galleryContainer.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val contentWidth = width - recyclerView.paddingStart - recyclerView.paddingEnd
        val minItemWidth = ProtractorViewKit.OooOOO(context, if (resources.configuration.fontScale >= 1.3f) 220 else 150)
        // The column count is the usable width divided, as integers, by the minimum item width,
        // then held between 1 and 4. With 700 usable and a minimum of 150 the result is 4; with
        // 100 usable it is raised to 1. A font scale of 1.3 or more uses the 220 minimum, which
        // gives fewer columns.
        val spanCount = (contentWidth / minItemWidth).coerceIn(1, 4)
        if (layoutManager.spanCount != spanCount) {
            layoutManager.spanCount = spanCount
        }
        // The panel width is the view width less OooOOO(context, 40), clamped between 0 and
        // OooOOO(context, 440). It is set before super.onMeasure so the measure pass uses it.
        galleryContainer.layoutParams.width =
            (width - ProtractorViewKit.OooOOO(context, 40)).coerceIn(0, ProtractorViewKit.OooOOO(context, 440))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Runs once after a layout pass, and only kind 0 does work: it scrolls the habit pack tab strip so
 * that the tab passed as item is fully visible. The listener removes itself first. It then stops
 * if the dialog's binding has been replaced or if the selected pack has changed since the listener
 * was registered, so a late layout cannot scroll a stale view.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetPalette
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity

/**
 * One-shot layout listener: either scrolls the habit pack tabs to the selected tab,
 * or renders the bookkeeping widget preview once the image view has its size.
 */
class HabitLayoutChangeListener(
    private val host: Any,
    private val target: Any,
    private val selection: Any?,
    private val item: Any,
    private val kind: Int
) : View.OnLayoutChangeListener {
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
            0 -> {
                val tab = item as View
                // Removal comes before every early return, so the listener fires at most once.
                view.removeOnLayoutChangeListener(this)
                val dialog = host as DailyHabitEditDialog
                val binding = target as DialogDailyCreateHabitBinding
                if (dialog.binding !== binding) return
                val viewModel = dialog.viewModel
                if (viewModel.state.value?.pack != selection as String?) return

                val habitPackTabs = binding.habitPackTabs
                // Scroll only as far as needed to bring the selected tab fully into view.
                val viewportx = (habitPackTabs.width - habitPackTabs.paddingLeft - habitPackTabs.paddingRight)
                    .coerceAtLeast(1)
                // The first child's width is the content width; with no child it is 0, so
                // maxScrollX becomes 0. The viewport is floored at 1.
                val contentEnd = habitPackTabs.getChildAt(0)?.width ?: 0
                val maxScrollX = (contentEnd - viewportx).coerceAtLeast(0)
                // Example: with a viewport of 300 and scrollX of 100, a tab from 450 to 520 ends
                // past 400, so the target is 520 - 300 = 220, clamped to maxScrollX.
                val targetScrollX = when {
                    tab.left < habitPackTabs.scrollX -> tab.left
                    tab.right > habitPackTabs.scrollX + viewportx -> tab.right - viewportx
                    else -> habitPackTabs.scrollX
                }.coerceIn(0, maxScrollX)
                habitPackTabs.smoothScrollTo(targetScrollX, 0)
            }
        }
    }
}

package com.Belnofen.WoodenLetter.daily

import android.view.View
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetPalette
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import render.ChartRenderer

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
                // Removed first so the listener runs once, even on the early returns below.
                view.removeOnLayoutChangeListener(this)
                val dialog = host as DailyHabitEditDialog
                val binding = target as DialogDailyCreateHabitBinding
                // If the dialog has since bound a new layout, this stale listener does nothing.
                if (dialog.binding !== binding) return
                val viewModel = dialog.model
                // If the user switched packs before layout, the scroll is skipped.
                if (viewModel.state.value?.pack != selection as String?) return

                val habitPackTabs = binding.habitPackTabs
                // Scroll only as far as needed to bring the selected tab fully into view.
                val viewportx = (habitPackTabs.width - habitPackTabs.paddingLeft - habitPackTabs.paddingRight)
                    .coerceAtLeast(1)
                // With no child, the content width is 0, so maxScrollX is 0 and the scroll clamps
                // to 0.
                val contentEnd = habitPackTabs.getChildAt(0)?.width ?: 0
                val maxScrollX = (contentEnd - viewportx).coerceAtLeast(0)
                // Example: viewport 300, scrollX 100, tab 350..480. 480 > 400 gives 180; content
                // 800 caps it at 500.
                val targetScrollX = when {
                    tab.left < habitPackTabs.scrollX -> tab.left
                    tab.right > habitPackTabs.scrollX + viewportx -> tab.right - viewportx
                    else -> habitPackTabs.scrollX
                }.coerceIn(0, maxScrollX)
                habitPackTabs.smoothScrollTo(targetScrollX, 0)
            }
            else -> {
                // Removed before rendering so the preview is drawn only once.
                view.removeOnLayoutChangeListener(this)
                val activity = host as WidgetGalleryActivity
                val displayMetrics = activity.resources.displayMetrics
                val preview = target as ImageView
                val chart = WidgetGalleryActivity.buildBookkeepingChart(
                    activity, selection as List<*>, item as BooleanArray
                )
                // Render at 1.5x the view size for a sharper preview.
                val width = (preview.width * 1.5f).toInt().coerceAtLeast(1)
                // Each side stays at least 1 pixel, even if the view measured 0.
                val height = (preview.height * 1.5f).toInt().coerceAtLeast(1)
                // The densities are scaled by the same 1.5 so text and strokes keep their size
                // relative to the larger bitmap.
                preview.setImageBitmap(
                    ChartRenderer.render(
                        chart, width, height,
                        displayMetrics.density * 1.5f, displayMetrics.scaledDensity * 1.5f,
                        BookkeepingWidgetPalette(
                            activity.getColor(R.color.bk_widget_bar),
                            activity.getColor(R.color.bk_widget_bar_today),
                            activity.getColor(R.color.bk_widget_bar_large),
                            activity.getColor(R.color.bk_widget_baseline),
                            activity.getColor(R.color.bk_widget_value_muted)
                        )
                    )
                )
            }
        }
    }
}

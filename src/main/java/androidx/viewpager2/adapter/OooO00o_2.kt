package androidx.viewpager2.adapter

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionPalette
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetPalette
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSnapshot
import com.Belnofen.WoodenLetter.daily.DailyHabitCreateState
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import org.slf4j.helpers.OooOOO0_2
import render.CompositionRenderer

/**
 * One listener type holds four unrelated layout behaviours, chosen by OooO00o. What each slot
 * holds depends on that kind.
 */
class OooO00o_2 : View.OnLayoutChangeListener {
    /** Selects which of the listener behaviours below this instance carries. */
    @JvmField
    val OooO00o: Int

    /**
     * Each branch casts these slots to its own types. A kind that does not match what the slots
     * hold throws ClassCastException.
     */
    @JvmField
    val OooO0O0: Any?

    @JvmField
    val OooO0OO: Any?

    @JvmField
    val OooO0Oo: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        OooO00o = kind
        OooO0O0 = first
        OooO0OO = second
        OooO0Oo = third
    }

    /**
     * Fills the slots the way kind 0 reads them: the adapter goes in OooO0Oo, the layout in
     * OooO0O0 and the holder in OooO0OO.
     */
    constructor(adapter: OooO0o_2, layout: FrameLayout, holder: OooO_2) {
        OooO00o = 0
        OooO0Oo = adapter
        OooO0O0 = layout
        OooO0OO = holder
    }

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
        when (OooO00o) {
            0 -> {
                val container = OooO0O0 as FrameLayout
                // Waits until the container is attached before handing the holder over.
                if (container.parent != null) {
                    // Removing itself before the handoff means OooO0o runs at most once for this
                    // holder.
                    container.removeOnLayoutChangeListener(this)
                    (OooO0Oo as OooO0o_2).OooO0o(OooO0OO as OooO_2)
                }
            }
            1 -> {
                // Removed first, so this runs only on the first layout, even when the checks below
                // fail.
                view.removeOnLayoutChangeListener(this)
                val dialog = OooO0O0 as DailyHabitEditDialog
                // This is an identity check. It acts only while the dialog still holds the binding
                // captured when the listener was added.
                if (dialog.binding === OooO0OO as DialogDailyCreateHabitBinding) {
                    val current = dialog.model.state.value
                    if (current != null) {
                        val id = current.id
                        // Brings the laid-out item into view when it is the current one.
                        if (id != null && id == (OooO0Oo as DailyHabitCreateState).id) {
                            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false)
                        }
                    }
                }
            }
            2 -> {
                val activity = OooO0OO as WidgetGalleryActivity
                view.removeOnLayoutChangeListener(this)
                val image = OooO0O0 as ImageView
                // A view that has not been measured yet can report 0. Clamping gives a side of at
                // least 8.
                val min = Math.min(image.width, image.height)
                val side = if (min < 8) 8 else min
                val snapshot = WidgetGalleryActivity.compositionSnapshot(activity, OooO0Oo as List<*>)
                // The render size is 1.5 times the side. For example, 100x60 gives side 60 and
                // size 90, and 0x0 gives side 8 and size 12.
                val size = (side * 1.5f).toInt()
                image.setImageBitmap(
                    CompositionRenderer.render(
                        snapshot,
                        if (size >= 8) size else 8,
                        activity.resources.displayMetrics.density * 1.5f,
                        BookkeepingCompositionPalette(
                            intArrayOf(
                                activity.getColor(R.color.bk_comp_red),
                                activity.getColor(R.color.bk_comp_orange),
                                activity.getColor(R.color.bk_comp_blue),
                                activity.getColor(R.color.bk_comp_gray)
                            ),
                            activity.getColor(R.color.bk_comp_empty_ring)
                        )
                    )
                )
            }
            else -> {
                // Removed before rendering, so each listener draws at most once.
                view.removeOnLayoutChangeListener(this)
                val activity = OooO0O0 as WidgetGalleryActivity
                val displayMetrics = activity.resources.displayMetrics
                val image = OooO0OO as ImageView
                val snapshot = OooO0Oo as WeightWidgetSnapshot
                // Both dimensions are scaled by 1.5 and clamped to at least 1. For example, 200x0
                // gives 300x1.
                val scaledWidth = (image.width * 1.5f).toInt()
                val width = if (scaledWidth < 1) 1 else scaledWidth
                val scaledHeight = (image.height * 1.5f).toInt()
                // scaledDensity is a deprecated DisplayMetrics field.
                @Suppress("DEPRECATION")
                image.setImageBitmap(
                    OooOOO0_2.OooOo00(
                        snapshot,
                        width,
                        if (scaledHeight >= 1) scaledHeight else 1,
                        displayMetrics.density * 1.5f,
                        displayMetrics.scaledDensity * 1.5f,
                        WeightWidgetPalette(
                            activity.getColor(R.color.wt_widget_band),
                            activity.getColor(R.color.wt_widget_band_text),
                            activity.getColor(R.color.wt_widget_good),
                            activity.getColor(R.color.wt_widget_axis),
                            activity.getColor(R.color.wt_widget_card)
                        ),
                        ""
                    )
                )
            }
        }
    }
}

package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import kotlin.jvm.internal.Ref

/**
 * Window insets of a pack's tool sheet: the sheet's content is padded above the navigation bar,
 * and [targetHeight] gets the tallest height the sheet may take, the window below the status bar
 * less 48 dp. [PackDialogLayoutChangeListener] keeps the sheet within it.
 */
class PackDialogViewCallback(
    private val root: View,
    private val container: LinearLayout,
    private val dialog: BottomSheetEditDialog,
    private val host: PackCardsPanel,
    private val targetHeight: Ref.IntRef
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bars.bottom)
        targetHeight.element = root.resources.displayMetrics.heightPixels - bars.top - host.dpToPx(48)
        return insets
    }
}

/**
 * Keeps a pack's tool sheet within the height that [PackDialogViewCallback] worked out: when the
 * sheet grows taller, the tool rows give up the difference.
 */
class PackDialogLayoutChangeListener(
    private val root: View,
    private val container: LinearLayout,
    private val dialog: BottomSheetEditDialog,
    private val host: PackCardsPanel,
    private val targetHeight: Ref.IntRef
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val limit = targetHeight.element
        val excess = (bottom - top) - limit
        // Nothing is known before the first insets pass, and a sheet that fits is left alone.
        if (limit <= 0 || excess <= 0) return
        val params = container.layoutParams
        params.height = (container.height - excess).coerceAtLeast(0)
        container.layoutParams = params
    }
}

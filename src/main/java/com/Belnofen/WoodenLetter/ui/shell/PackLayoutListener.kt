/*
 * Recomputes the container's bottom padding through PackCardsPanel.updateBottomPadding each time
 * the view it is attached to changes layout.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import kotlin.jvm.internal.Ref

class PackLayoutListener(
    val hostView: View,
    val container: LinearLayout,
    val dialog: BottomSheetEditDialog,
    val panel: PackCardsPanel,
    val windowBottomRef: Ref.IntRef,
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
        // The bounds passed in are ignored; the stored hostView is measured, not the view
        // argument.
        PackCardsPanel.updateBottomPadding(hostView, container, dialog, panel, windowBottomRef)
    }
}

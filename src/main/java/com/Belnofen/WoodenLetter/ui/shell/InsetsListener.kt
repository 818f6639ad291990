/*
 * Stores the bottom value of the insets returned for 647 in a shared IntRef, then posts a
 * PrintTask4 to the view that receives the same ref.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintTask4
import insets.ViewInsets
import insets.ViewInsetsListener
import kotlin.jvm.internal.Ref

class InsetsListener(
    val view: View,
    val layout: LinearLayout,
    val dialog: BottomSheetEditDialog,
    val owner: PackCardsPanel,
    val heightRef: Ref.IntRef,
) : ViewInsetsListener {

    override fun onApplyInsets(v: View, insets: ViewInsets): ViewInsets {
        heightRef.element = insets.impl.getInsets(647).bottom
        // The task runs later from the view's message queue, so it reads whatever heightRef holds
        // at that moment, which may come from a later insets pass.
        view.post(PrintTask4(view, owner, heightRef, layout, dialog, 1))
        return insets
    }
}

/*
 * An extension that reads a dimension resource as whole pixels through the dialog container's
 * resources.
 */
package app.ui.layout

import androidx.annotation.DimenRes
import app.ui.dialog2.DialogContainerView

object ViewDimens {
    fun DialogContainerView.getPixelSize(@DimenRes resId: Int): Int =
        context.resources.getDimensionPixelSize(resId)
}

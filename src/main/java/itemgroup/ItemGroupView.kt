package itemgroup

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A view that draws a group of drawables (the ripple waves of the daily screen) over its whole
 * area: items are drawn in the view, overlayItems live in the overlay of a host view.
 */
class ItemGroupView(context: Context) : View(context) {
    val items = ArrayList<Drawable>()
    val overlayItems = ArrayList<Drawable>()

    /** Fits every drawable to the view's size and redraws. */
    fun refreshGroup() {
        (items + overlayItems).forEach { it.setBounds(0, 0, width, height) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        items.forEach { it.draw(canvas) }
    }
}

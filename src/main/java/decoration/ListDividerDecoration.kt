/*
 * Reserves and paints a divider after each list item except the last. getItemOffsets gives each
 * item before the final adapter position a gap of size pixels below or to the right. onDraw paints
 * the drawable into that gap for the attached children and skips the same positions, so the two
 * stay in step. A drawable that fails to load leaves no gaps and draws nothing.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable [dividerRes] between the items of a list: under each item but the last in a
 * vertical list, beside it in a horizontal one. [inset] pixels are left free at the start of
 * each divider.
 */
open class ListDividerDecoration(
    context: Context,
    private val orientation: Int,
    @DrawableRes dividerRes: Int,
    private val inset: Int
) : RecyclerView.ItemDecoration() {
    constructor(context: Context, @DrawableRes dividerRes: Int, inset: Int) :
            this(context, LinearLayoutManager.VERTICAL, dividerRes, inset)

    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerRes)

    /**
     * Recomputed on each read: the drawable's intrinsic height or width, raised to at least 1 so a
     * drawable with no intrinsic size (-1) still yields a one-pixel line; it is 0 only when there
     * is no drawable.
     */
    private val size: Int
        get() = divider?.let { if (orientation == LinearLayoutManager.VERTICAL) it.intrinsicHeight else it.intrinsicWidth }
            ?.coerceAtLeast(1) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items last is 4, so positions 0 to 3 get a gap; with no adapter last is -1 and no
        // item gets one.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A view with no known adapter position, such as one being removed, gets no gap.
        if (divider == null || position == RecyclerView.NO_POSITION || position >= last) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= last) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY lets the divider follow a row while it is animated instead
                // of staying at the row's laid-out place.
                val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
                drawable.setBounds(parent.paddingLeft + inset, top, parent.width - parent.paddingRight, top + size)
            } else {
                val left = child.right + params.rightMargin + Math.round(child.translationX)
                drawable.setBounds(left, parent.paddingTop + inset, left + size, parent.height - parent.paddingBottom)
            }
            drawable.draw(canvas)
        }
    }
}

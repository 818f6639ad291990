/*
 * Shows a strip of `Thumb` entries, using either a page layout or an image-thumbnail layout
 * depending on `showPages`. New data arrives through `setItems`, which does nothing while `dirty`
 * is set by `ImageDragCallback`, so a refresh cannot overwrite an in-progress drag order. Each
 * bind fills the bitmap and label, sets an accessibility description, draws a rounded border that
 * highlights `selectedIndex`, and attaches a `ClickDispatcher`.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.ClickDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import blocks.ActionHandler

class ImageThumbnailAdapter(
    private val fragment: PrintToolsFragment,
    private val showPages: Boolean,
    val sizeProvider: ActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable because `ImageDragCallback` replaces the list directly while reordering.
     */
    var items: List<Thumb> = emptyList()
    var dirty: Boolean = false

    private var selectedIndex = 0

    fun setItems(selectedIndex: Int, items: List<Thumb>) {
        // `Thumb` is a data class, so this compares entries by label, bitmap and image. An equal
        // list with the same selection skips the full rebind.
        if (!this.dirty && (this.items != items || this.selectedIndex != selectedIndex)) {
            this.items = items
            this.selectedIndex = selectedIndex
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PrintThumbHolder
        val item = items[position]
        h.thumbImage.setImageBitmap(item.bitmap)
        h.thumbLabel.text = item.label
        if (!showPages) {
            val params = h.thumbLabel.layoutParams as FrameLayout.LayoutParams
            // In thumbnail mode, entries without an image show a large centred label (26 sp),
            // while image entries get a small label in the top-left corner.
            params.gravity = if (item.image == null) Gravity.CENTER else Gravity.TOP or Gravity.START
            h.thumbLabel.layoutParams = params
            h.thumbLabel.textSize = if (item.image == null) 26f else 12f
        }
        // The "+" entry is described as the add action, pages use their label, and image
        // thumbnails get a 1-based number, so position 0 is announced as image 1.
        h.itemView.contentDescription = if (item.label == "+") {
            fragment.getString(R.string.print_add)
        } else if (showPages) {
            item.label
        } else {
            fragment.getString(R.string.print_choose_image, position + 1)
        }
        h.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = fragment.dpToPx(6).toFloat()
            setStroke(
                fragment.dpToPx(1),
                if (position == selectedIndex) {
                    WoodUtils.getThemeColor(fragment.requireContext())
                } else {
                    ColorUtils.withAlpha(WoodUtils.getTextColor(fragment.requireContext()), 35)
                }
            )
        }
        h.thumbLabel.setTextColor(WoodUtils.getThemeColor(fragment.requireContext()))
        h.itemView.setOnClickListener(
            ClickDispatcher(10, fragment, h, this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (showPages) R.layout.item_print_page else R.layout.item_print_thumbnail
        return PrintThumbHolder(fragment.layoutInflater.inflate(layout, parent, false))
    }
}

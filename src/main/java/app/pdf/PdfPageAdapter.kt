/*
 * Builds page-thumbnail cells for the PDF tool by adding views to ImageGridAdapter's cell. Each
 * cell gets a page-number badge, a restyled delete button and a drag handle. onCreateViewHolder
 * creates these views once, and bindImage finds them again by tag on every bind. All edits are
 * funneled through locked. Deletions go to onDelete, clicks go to onItemClick, and accessibility
 * moves pass the full new order to onOrderChanged.
 */
package app.pdf

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0000O0_2
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import app.adapter.ImageGridAdapter
import app.adapter.PreviewHolder
import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton

/** PDF 页缩略图列表：在 ImageGridAdapter 基础上叠加页码角标、删除按钮、拖拽句柄与无障碍移动操作。 */
class PdfPageAdapter(
    val context2: PdfToolActivity,
    val onDelete: (String) -> Unit,
    val onOrderChanged: (List<String>) -> Unit,
    val onItemClick: (String) -> Unit
) : ImageGridAdapter(context2) {

    /**
     * Set by the owner. While it is null, a click on the drag handle starts no drag.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    /** 锁定时禁止拖拽、删除与调整顺序。 */
    @JvmField var locked = false

    /**
     * Runs on every bind, so numbers, spoken labels, enabled states and listeners always match the
     * current position and lock state. Listeners are rebuilt here so that each one captures this
     * holder.
     */
    override fun bindImage(holder: PreviewHolder, position: Int) {
        super.bindImage(holder, position)
        // Badges are 1-based, so position 0 shows "1".
        holder.itemView.findViewWithTag<TextView>(TAG_NUMBER).text = "${position + 1}"
        holder.itemView.findViewById<ImageView>(R.id.listItemIvw)!!.updateLayoutParams<FrameLayout.LayoutParams> {
            height = dpToPx(148)
        }
        holder.rippleView.run {
            // 删除按钮朗读带上页号
            contentDescription = context2.getString(R.string.pdf_remove_image, position + 1)
            // The button is disabled while locked, and PdfItemClickListener checks locked again
            // before deleting.
            isEnabled = !locked
            setOnClickListener(PdfItemClickListener(1, this@PdfPageAdapter, holder))
        }
        // 锁定时拖拽句柄不可用
        holder.itemView.findViewWithTag<View>(TAG_DRAG_HANDLE).isEnabled = !locked
        holder.itemView.contentDescription = context2.getString(R.string.pdf_image_number, position + 1)
        holder.itemView.setOnClickListener(PdfItemClickListener(2, this@PdfPageAdapter, holder))
        // Using replace rather than add keeps a recycled view from stacking duplicate move actions
        // across binds.
        ViewCompat.replaceAccessibilityAction(
            holder.itemView,
            AccessibilityActionCompat(R.id.pdf_move_before, null),
            context2.getString(R.string.pdf_move_before),
            PdfMoveLongClickListener(0, this@PdfPageAdapter, holder)
        )
        ViewCompat.replaceAccessibilityAction(
            holder.itemView,
            AccessibilityActionCompat(R.id.pdf_move_after, null),
            context2.getString(R.string.pdf_move_after),
            PdfMoveLongClickListener(1, this@PdfPageAdapter, holder)
        )
    }

    /**
     * Every bind goes through bindImage. The cast relies on holders coming from onCreateViewHolder
     * below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindImage(holder as PreviewHolder, position)

    /**
     * The extra views are created once per holder. bindImage looks them up through TAG_NUMBER and
     * TAG_DRAG_HANDLE, so those tags must match.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val root = holder.itemView as FrameLayout
        // 裁剪到圆角背景内
        root.clipToOutline = true
        root.background = roundedBackground(0)

        // 1) 左上：页码角标
        val number = TextView(context2).apply {
            tag = TAG_NUMBER
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 13f
            background = roundedBackground(0x99000000.toInt())
            // The badge is hidden from accessibility because the cell's own description already
            // announces the page number.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        root.addView(number, FrameLayout.LayoutParams(dpToPx(24), dpToPx(24), Gravity.TOP or Gravity.START).apply {
            setMargins(dpToPx(6), dpToPx(6), 0, 0)
        })

        // 2) 右上：删除按钮
        holder.rippleView.run {
            layoutParams = FrameLayout.LayoutParams(dpToPx(40), dpToPx(40), Gravity.TOP or Gravity.END)
            background = roundedBackground(0x99000000.toInt())
        }
        // 除缩略图外的图标缩小并放到右上角
        for (i in 0 until root.childCount) {
            val iv = root.getChildAt(i) as? ImageView ?: continue
            if (iv.id != R.id.listItemIvw) {
                iv.layoutParams = FrameLayout.LayoutParams(dpToPx(18), dpToPx(18), Gravity.TOP or Gravity.END).apply {
                    topMargin = dpToPx(11)
                    rightMargin = dpToPx(11)
                }
                iv.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }

        // 3) 右下：拖拽句柄
        val handle = MaterialButton(context2, null).apply {
            tag = TAG_DRAG_HANDLE
            text = ""
            gravity = Gravity.CENTER
            textSize = 24f
            setTextColor(Color.DKGRAY)
            backgroundTintList = ColorStateList.valueOf(0xEEFFFFFF.toInt())
            cornerRadius = dpToPx(20)
            minWidth = 0; minimumWidth = 0; minHeight = 0; minimumHeight = 0
            insetTop = 0; insetBottom = 0
            setPadding(0, 0, 0, 0)
            contentDescription = context2.getString(R.string.pdf_reorder)
            // A touch listener and a mode-0 click listener are both attached. The click path
            // starts a drag through itemTouchHelper when the grid is not locked.
            setOnTouchListener(DragStartListener(this@PdfPageAdapter, holder))
            setOnClickListener(PdfItemClickListener(this@PdfPageAdapter, holder))
        }
        root.addView(handle, FrameLayout.LayoutParams(dpToPx(40), dpToPx(40), Gravity.BOTTOM or Gravity.END).apply {
            bottomMargin = dpToPx(4); rightMargin = dpToPx(4)
        })

        return holder
    }

    /** 纯色圆角背景。 */
    fun roundedBackground(solidColor: Int): GradientDrawable =
        o0000O0_2.OooO0Oo(solidColor)
            .apply { cornerRadius = dpToPx(12).toFloat() }

    /**
     * Moves one page by move slots; the listeners always pass -1 or 1. It returns false and
     * changes nothing when locked, when position is -1 or out of range, or when the target falls
     * outside the list. For example, with 4 pages, position 3 and move 1 give target 4, which is
     * rejected. Position 1 with move -1 moves the page to index 0.
     */
    fun movePage(position: Int, move: Int): Boolean {
        if (locked || position !in items.indices) return false
        val target = position + move
        if (target !in items.indices) return false
        // removeAt runs before the insert, so for a move of one slot this simply swaps the two
        // neighbours.
        items.add(target, items.removeAt(position))
        notifyItemMoved(position, target)
        // A one-slot move changes the index of just two cells, so rebinding 2 items from the lower
        // index refreshes both badges. For example, a move from 2 to 1 rebinds positions 1 and 2.
        notifyItemRangeChanged(minOf(position, target), 2) // 角标号即时更新
        onOrderChanged(items.map { it as String })
        return true
    }

    /**
     * The result is truncated. At density 2.75, 24dp gives 66px and 18dp gives 49.5, which becomes
     * 49.
     */
    fun dpToPx(dp: Int): Int = (dp * context2.resources.displayMetrics.density).toInt()

    companion object {
        private const val TAG_NUMBER = "pdf_number"
        private const val TAG_DRAG_HANDLE = "pdf_drag"
    }
}

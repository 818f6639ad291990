/*
 * Routes a click on a page cell by mode: 0 starts a drag, 1 deletes the page, and any other mode
 * opens it. The page path comes from the holder's current adapter position.
 */
package app.pdf

import android.view.View
import app.adapter.PreviewHolder

// 页格子上的点击：0 为拖拽句柄（开始拖拽），1 为删除按钮，其他为点击整格。
class PdfItemClickListener(
    private val mode: Int,
    private val adapter: PdfPageAdapter,
    private val holder: PreviewHolder
) : View.OnClickListener {

    /**
     * This two-argument form means mode 0 and is used by the drag handle.
     */
    constructor(adapter: PdfPageAdapter, holder: PreviewHolder) : this(0, adapter, holder)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (!adapter.locked) {
                    adapter.itemTouchHelper?.startDrag(holder)
                }
            }
            1 -> {
                // A position of -1 means the holder is no longer bound to an item, so the click is
                // dropped instead of indexing items.
                val position = holder.bindingAdapterPosition
                if (!adapter.locked && position != -1) {
                    adapter.onDelete(adapter.items[position] as String)
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    adapter.onItemClick(adapter.items[position] as String)
                }
            }
        }
    }
}

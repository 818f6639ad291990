/*
 * Turns a long press on a view holder into a long-click call on the adapter, with the position
 * counted past the adapter's header rows.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemLongClickListener(val adapter: ItemAdapter, val holder: BaseViewHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        // A holder without an adapter position consumes nothing; otherwise the adapter's answer
        // decides whether the press is consumed.
        return if (position == RecyclerView.NO_POSITION) false else {
            // Example: adapter position 3 with one header row reports item 2.
            adapter.setOnItemLongClick(v, position - adapter.headerLayoutCount)
        }
    }

}

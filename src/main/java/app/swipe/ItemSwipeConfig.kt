package app.swipe

import androidx.recyclerview.widget.RecyclerView
import app.camera.task.AttributeReader
import com.chad.library.adapter.base.BaseQuickAdapter

/** Swipe settings of an adapter's rows, read by DragSwipeCallback's swipe mode. */
object ItemSwipeConfig {
    /** The adapter whose rows are swiped away; callback hears of each swipe while enabled. */
    class Builder(val adapter: BaseQuickAdapter<*, *>) {
        var callback: AttributeReader? = null
        var enabled = false

        /** The holder's position in the adapter's data, header rows left out. */
        fun position(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition - adapter.headerLayoutCount

        /** Whether the position indexes the adapter's data. */
        fun inRange(position: Int): Boolean = position >= 0 && position < adapter.data.size
    }
}

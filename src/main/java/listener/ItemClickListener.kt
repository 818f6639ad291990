package listener

import android.view.View
import app.adapter2.ItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A click on a row of an ItemAdapter. */
interface ItemClickListener : OnItemClickListener {
    fun onItemClick(adapter: ItemAdapter, itemView: View, position: Int)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemClick(adapter as ItemAdapter, view, position)
}

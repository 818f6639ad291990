package listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A tap on a row's options view (a child view that the adapter registers). */
interface ItemOptionsCallback : OnItemChildClickListener {
    fun onItemOptions(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemOptions(adapter, view, position)
}

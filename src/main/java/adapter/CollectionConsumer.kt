package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter over one item layout whose whole list is replaced by [setData]. */
abstract class CollectionConsumer<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {
    fun setData(list: List<T>) = setList(list)
}

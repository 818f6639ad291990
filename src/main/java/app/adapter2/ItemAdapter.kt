package app.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BaseQuickAdapter whose items are untyped; subclasses bind each item in convert. A given list
 * is used as the adapter's data itself, not copied, so it must be mutable for later changes.
 */
@Suppress("UNCHECKED_CAST")
abstract class ItemAdapter(layoutResId: Int, data: List<*>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?) {

    constructor(layoutResId: Int) : this(layoutResId, null)
}

package app.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter

/** Short name of BaseQuickAdapter. */
typealias OooOOOO_2<T, VH> = BaseQuickAdapter<T, VH>

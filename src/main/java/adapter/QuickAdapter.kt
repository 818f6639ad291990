package adapter

/** The list adapter of the adapter library, under the name its listeners use. */
typealias QuickAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>

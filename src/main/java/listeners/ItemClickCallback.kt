package listeners

/** A tap on a row of a QuickAdapter list. */
typealias ItemClickCallback = com.chad.library.adapter.base.listener.OnItemClickListener

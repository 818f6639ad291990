package loadmore

import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** Marks the list as complete: no further page is asked for. */
fun BaseLoadMoreModule.endLoadMore() = loadMoreEnd()

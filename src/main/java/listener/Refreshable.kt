package listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** Asked for the next page when a list scrolls to its end. */
interface Refreshable : OnLoadMoreListener

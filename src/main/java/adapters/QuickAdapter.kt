package adapters

import com.chad.library.adapter.base.BaseQuickAdapter

/** Any list adapter of the served quick-adapter library, whatever its item and holder types. */
typealias QuickAdapter = BaseQuickAdapter<*, *>

@file:JvmName("LoadIdiomCoroutine")

package com.Belnofen.WoodenLetter.program.dailyutils.welrezo

import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlinx.coroutines.launch

/**
 * Load-more of the idiom search: the page fragment.pageIndex (already advanced) of [keyword] is
 * appended, in the fragment's lifecycle scope; an empty page ends paging, a failure marks it failed.
 */
fun loadIdiomPage(keyword: String?, fragment: WelreZoFragment) {
    fragment.lifecycleScope.launch {
        PostalCodeService.queryWithSuffix(keyword.orEmpty(), fragment.pageIndex.toString(), fragment.pageSize, fragment.samePinyin.isChecked)
            .onSuccess { page ->
                fragment.adapter?.addData(page.list)
                fragment.adapter?.loadMoreModule?.run { if (page.list.isEmpty()) loadMoreEnd() else loadMoreComplete() }
            }
            .onFailure { fragment.adapter?.loadMoreModule?.loadMoreFail() }
    }
}

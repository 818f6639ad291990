/*
 * Loads one page of wallpaper entries and applies the outcome to the list fragment's adapter, its
 * paging fields and its loading views.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.view.View
import com.Belnofen.WoodenLetter.services.PostalCodeService
import ext.showToast

class BingWallpaperPageCoroutine(
    private val page: Int,
    private val fragment: BingWallpaperListFragment
) {

    suspend operator fun invoke() {

        // On success the entries are appended and any pending load-more is closed. The response's
        // next and current values then become the fragment's selectedPosition and page.
        val queryByCodeIdRequest = PostalCodeService.queryByCodeId(page).onSuccess {
            val data = it.list

            fragment.adapter.addData(data)
            if (fragment.adapter.loadMoreModule.isLoading) {
                fragment.adapter.loadMoreModule.loadMoreComplete()
            }

            fragment.selectedPosition = it.next.toInt()
            fragment.page = it.current.toInt()

            fragment.progressBar.hide()
            fragment.recyclerView.visibility = View.VISIBLE
        }

        queryByCodeIdRequest.onFailure {
            fragment.requireContext().showToast(it.toString())
            // Load-more is ended on failure too, so the list does not stay in its loading state.
            if (fragment.adapter.loadMoreModule.isLoading) {
                fragment.adapter.loadMoreModule.loadMoreComplete()
            }
            fragment.progressBar.hide()
        }
    }
}

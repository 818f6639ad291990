package com.Belnofen.WoodenLetter.activitys.search

import com.Belnofen.WoodenLetter.services.PostalCodeService
import common.CommonUtils

/**
 * Loads the app list, then repeats the current search if the input is not blank.
 */
internal suspend fun SearchActivity.loadOnlineApps() {
    PostalCodeService.queryWithFlag(true).onSuccess { result ->
        onlineAppData.apply {
            // Clearing first makes a reload replace the list instead of duplicating entries.
            clear()
            addAll(result)
        }
        if (!editText.text.isBlank()) {
            search(editText.text.toString())
        }
    }.onFailure { exception ->
        CommonUtils.showToastMessage(this, exception.message)
    }
}

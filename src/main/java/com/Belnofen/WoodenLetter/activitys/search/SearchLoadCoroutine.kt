package com.Belnofen.WoodenLetter.activitys.search

import com.Belnofen.WoodenLetter.services.PostalCodeService
import utils.MessageUtils

/**
 * Loads the app list, then repeats the current search if the input is not blank.
 */
internal suspend fun SearchActivity.loadOnlineApps() {
    PostalCodeService.queryWithFlag(true).onSuccess { result ->
        tempList.apply {
            // Clearing first makes a reload replace the list instead of duplicating entries.
            clear()
            addAll(result)
        }
        if (!editText.text.isBlank()) {
            search(editText.text.toString())
        }
    }.onFailure { exception ->
        MessageUtils.show(this, exception.message)
    }
}

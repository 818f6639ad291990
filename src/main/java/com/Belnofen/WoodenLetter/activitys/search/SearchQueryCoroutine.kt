package com.Belnofen.WoodenLetter.activitys.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the favorites filter off the main thread.
 */
internal suspend fun SearchActivity.onlineSearch(keyWord: String) {
    // Scoring runs off the main thread. Results are posted back through runOnUiThread.
    withContext(Dispatchers.Default) {
        filterFavorites(keyWord)
    }
}

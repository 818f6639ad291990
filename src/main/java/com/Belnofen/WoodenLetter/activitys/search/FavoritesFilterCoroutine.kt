/*
 * Scores favorite entries against a trimmed search keyword and posts the ranked matches to the UI.
 * onlineSearch runs it on Dispatchers.Default, and the result is published only while the input
 * still equals keyWord.
 */
package com.Belnofen.WoodenLetter.activitys.search

import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import app.home.tiles.PackRepository
import app.home.tiles.PositionComparator
import app.home.tiles.SearchResult
import app.home.tiles.ToolCatalog
import app.capture.MultiTaskRunnable

internal suspend fun SearchActivity.filterFavorites(keyWord: String) {
    val key = keyWord.trim()
    // A blank or whitespace-only keyword such as "  " trims to empty and yields no results instead
    // of matching everything.
    val newRecords = if (key.isEmpty()) {
        emptyList<FavoriteEntry>()
    } else {
        FavoritesManager.getAppList()
            .filter { the -> ToolCatalog.isListedTool(the.groupId) && !the.title.isNullOrBlank() }
            .mapNotNull {
                // A score of zero or less drops the entry. The score stays with the entry in
                // SearchResult only for sorting, then is unwrapped.
                with(it) { PackRepository.matchIndex(this@filterFavorites, title ?: "", key) }
                    .takeIf { score -> score > 0 }?.let { score -> SearchResult(it, score) }
            }.sortedWith(PositionComparator(2))
            .map { it.item as FavoriteEntry }
    }
    // Only publish the results if the input has not changed meanwhile
    if (editText.text.toString() == keyWord)
        runOnUiThread(MultiTaskRunnable(13, this, newRecords, keyWord))
}

/*
 * Pairs any matched item, possibly null, with an integer score.
 */
package app.home.tiles

data class SearchResult(
    val item: Any?,
    val score: Int
)

/*
 * One callback class serves two channels, chosen by index. Index 0 receives a Result of online app
 * data and refreshes the shared cache. Any other index receives a nullable count and sets the
 * search hint from it. Every call returns Unit.
 */
package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.OnlineAppModel

class SearchResultHandler(
    private val index: Int,
    private val host: SearchResultsController
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = it as Result<List<OnlineAppModel.AppData>>
                result.onSuccess { value ->
                    host.onlineAppCache.items = value
                        .filterNot { it.name.orEmpty().isBlank() }
                    host.onlineAppCache.dedupeAndReport()
                    if (host.searchActive) {
                        host.updateResults(host.editText.text?.toString().orEmpty())
                    }
                }
            }
            else -> {
                val count = it as Int?
                host.editText.hint = if (count == null) {
                    host.editText.context.getString(R.string.shell_search_all_hint)
                } else {
                    host.editText.context.getString(R.string.shell_search_count_hint, count)
                }
            }
        }
        return Unit
    }
}

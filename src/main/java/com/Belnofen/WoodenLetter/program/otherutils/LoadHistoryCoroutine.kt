/*
 * Fetches today-in-history events for a month and day and, on success, fills the host activity's
 * list: it hides the progress bar, sets a two-column staggered grid and sorts the events. The same
 * sorted list then goes to both the adapter and the click dispatcher. A failed fetch shows a toast
 * with the exception message instead.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.services.fetchHistoryToday
import app.error.CommonUtils
import solver.SwitchComparator
import ui.ViewUtils

class LoadHistoryCoroutine(
    private val month: String,
    private val day: String,
    private val host: TodayInHistoryActivity
) {

    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val result = fetchHistoryToday(month, day) as Result<TodayInHistoryDataModel>
        result.onSuccess { model ->
            val data = model.data
            ViewUtils.setGone(host.progressBar)
            host.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            val adapter = TodayHistoryAdapter(host)
            // The click dispatcher gets this sorted list rather than the raw data, so a clicked
            // position matches the event the adapter shows there.
            val sorted = data.sortedWith(SwitchComparator(12))
            adapter.setList(sorted)
            adapter.setOnItemClickListener(CallbackDispatcher(sorted, 12, host))
            host.recyclerView.adapter = adapter
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            CommonUtils.showToastMessage(host.activity, e.message)
        }
    }
}

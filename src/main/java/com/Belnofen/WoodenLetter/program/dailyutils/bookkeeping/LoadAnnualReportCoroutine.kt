/*
 * Loads a year's records, saves them as the annual report and shows the result. The result is
 * dropped if the screen has closed or the user has moved to another year.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

suspend fun loadAnnualReportCoroutine(
    activity: BookkeepingAnnualReportActivity,
    requestedYear: Int,
) {
    try {
        val loaded = activity.repository.loadRecords(requestedYear)
        // This check runs again after the save, since either step can finish after the displayed
        // year has changed.
        if (!activity.isUiAlive() || requestedYear != activity.year) return
        val saved = activity.store.saveAnnualReport(loaded)
        if (!activity.isUiAlive() || requestedYear != activity.year) return
        activity.report = saved
        activity.refreshView()
    } catch (e: CancellationException) {
        throw e
    } catch (e: BookkeepingStateException) {
        if (activity.isUiAlive()) {
            activity.refreshView()
            BookkeepingPremiumUi.requireMember(activity, R.string.bkp_member_message)
        }
    } catch (e: Exception) {
        if (activity.isUiAlive()) activity.clearLoading()
    }
}

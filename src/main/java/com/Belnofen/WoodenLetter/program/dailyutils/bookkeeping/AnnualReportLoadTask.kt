package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Shows the stored snapshot of [year] (or the card that offers to make one). A result for a year
 * that is no longer shown is dropped; a failed read shows the retry card. [completion] is the
 * unused completion slot of the callers' form, always null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AnnualReportLoadTask(
    activity: BookkeepingAnnualReportActivity,
    year: Int,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    try {
        val report = withContext(Dispatchers.IO) { activity.store.getAnnualReport(year) }
        if (year == activity.year && activity.isReady()) {
            activity.report = report
            BookkeepingAnnualReportActivity.renderReport(activity)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (year == activity.year) BookkeepingAnnualReportActivity.showLoadFailed(activity)
    }
}

/**
 * Makes [year]'s snapshot anew from the ledger's records, stores it and shows it. Storing needs a
 * membership: without one the member prompt is shown.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AnnualReportReloadTask(
    activity: BookkeepingAnnualReportActivity,
    year: Int,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    try {
        val repository = activity.repository
        val records = repository.runOnAccount { repository.listRecords(RecordsFilter(year = year)) }
        val report = withContext(Dispatchers.IO) { activity.store.saveAnnualReport(buildYearlyReport(year = year, records = records)) }
        if (year == activity.year && activity.isReady()) {
            activity.report = report
            BookkeepingAnnualReportActivity.renderReport(activity)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: BookkeepingStateException) {
        BookkeepingAnnualReportActivity.renderReport(activity)
        BookkeepingPremiumUi.requireMember(activity, R.string.bkp_member_message)
    } catch (e: Exception) {
        if (year == activity.year) BookkeepingAnnualReportActivity.showLoadFailed(activity)
    }
}

/*
 * Wraps an activity, a report source and a requested type so that a single suspend call forwards
 * them to BookkeepingAnnualReportActivity.loadAnnualReport.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

class AnnualReportCoroutine(
    private val activity: BookkeepingAnnualReportActivity,
    private val source: AnnualReport,
    private val requestedType: Int
) {
    suspend operator fun invoke() = BookkeepingAnnualReportActivity.loadAnnualReport(activity, source, requestedType)
}

/*
 * Loads one year's report from the local store and, for premium users, replaces it with a remote
 * copy cached back into the store. After each suspension the code checks that the screen is alive
 * and still shows the requested year, so stale results are dropped.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

private suspend fun BookkeepingAnnualReportActivity.loadAnnualReport(
    requestedYear: Int
) {
    try {
        val report = store.getAnnualReport(requestedYear)
        if (!isActive || requestedYear != year) return
        var shownReport = report
        if (PremiumGuard.isPremium()) {
            // 从云端拉取；失败时沿用本地数据
            try {
                val result = repository.loadRecords(requestedYear)
                if (!isActive || requestedYear != year) return
                shownReport = store.saveAnnualReport(result)  // 缓存到本地
            } catch (e: BookkeepingStateException) {
                // 沿用本地数据
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // With no local copy to fall back on, the error reaches the outer handler and
                // showLoadError. Otherwise the user gets a toast and keeps the local report.
                if (report == null) throw e
                if (isActive) Toast.makeText(this, R.string.bkp_load_failed, Toast.LENGTH_LONG).show()
            }
        }
        if (isActive && requestedYear == year) {
            annualReport = shownReport
            refreshAnnualReportViews()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (isActive) showLoadError()
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import app.util.AppUtils
import callbacks.BiBooleanFunction
import callbacks.ItemCallback
import records.RecordsLauncher

/**
 * The annual report's taps open the bills of the report's year: a category row those of its
 * category, a month bar those of its month, a category applied as a filter those of the category.
 */
class AnnualReportActionHandler(
    val activity: BookkeepingAnnualReportActivity,
    val report: AnnualReport,
    val mode: Int
) : ItemCallback, BiBooleanFunction, (Int) -> Unit {
    override fun onItemClick(action: Int, item: Any?) {
        val category = item as AnnualCategory
        if (activity.isReady()) RecordsLauncher.open(activity, RecordsFilter(report.year, 0, 0, category.type, category.categoryId, timeZoneId = report.timeZoneId))
    }

    override fun applyAsBoolean(first: Any?, second: Any?): Boolean {
        if (!activity.isReady()) return false
        RecordsLauncher.open(activity, RecordsFilter(report.year, categoryId = (second as AppUtils.CategoryFilter).categoryId, timeZoneId = report.timeZoneId))
        return true
    }

    override fun invoke(month: Int) {
        if (activity.isReady()) RecordsLauncher.open(activity, RecordsFilter(report.year, month, timeZoneId = report.timeZoneId))
    }
}

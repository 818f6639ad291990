/*
 * Runs one of nine small UI actions, chosen by the integer kind, when invoked as a function. The
 * three stored values are loosely typed: callback and loadingDialog are cast to whatever the
 * chosen branch needs, and result carries that branch's integer. If a kind is paired with the
 * wrong argument types, the cast fails with a ClassCastException. Each branch returns Unit except
 * kind 2, which returns a yearly ledger report. The public constructors only reorder their
 * arguments before forwarding them to the private one, and the third constructor fixes kind to 2.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.view.View
import android.widget.PopupWindow

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingAnnualReportActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualReport
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDatabase
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.LedgerReports
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRepository
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.daily.DailyUiCallback
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.error.CommonUtils
import mediatype.MediaType as MimeType
import app.learning.LearningActivity

class DialogActionRunner private constructor(
    val kind: Int,
    val callback: Any?,
    val loadingDialog: Any?,
    val result: Int,
) : () -> Any? {
    /**
     * Kinds 0 to 7 select named branches; any other value, negatives included, falls to the popup
     * branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val loading = callback as LoadingDialog
            val total = (loadingDialog as ImagePreviewDialog).images.size
            // The branch shows progress as a fraction of the preview's image list: for example,
            // result 3 with 10 images gives "3/10".
            loading.messageView.text = "$result/$total"
            Unit
        }
        1 -> {
            val activity = callback as BookkeepingAnnualReportActivity
            val report = loadingDialog as AnnualReport
            // Acts only while exportYear is still 0, and then sets it to the report year, so a
            // repeated call does not launch the saver again.
            if (activity.isReady() && activity.exportYear == 0) {
                activity.exportYear = report.year
                activity.exportScope = activity.repository.accountName
                activity.exportReport = report
                activity.exportCategoryType = result
                // The suggested file name is built from the report year, and the category type
                // stored above comes from result.
                activity.exportLauncher.launch("Woodbox-${report.year}-annual.png")
            }
            Unit
        }
        2 -> {
            val month = callback as String
            val repository = loadingDialog as BookkeepingRepository
            val ledgerId = result
            // The Int result is the ledger id and the String goes in as the filter's timeZoneId;
            // requireNotNull throws IllegalArgumentException when no range can be derived.
            val range = requireNotNull(LedgerReports.dateRangeOf(RecordsFilter(ledgerId, timeZoneId = month)))
            // The range's end is exclusive, so subtracting 1 makes it an inclusive upper bound for
            // the query: an end of 1000 queries up to 999.
            val records = repository.store.queryRecordsFiltered(
                range.startInclusive, range.endExclusive - 1L,
            )
            // The report is this branch's value, unlike the other branches, which yield Unit.
            LedgerReports.buildYearlyReport(month, ledgerId, records)
        }
        3 -> {
            val fragment = callback as BottomActionDialog
            val action = loadingDialog as DailyUiCallback
            // The sheet is dismissed before the action runs, so the action always sees it closed.
            fragment.dismiss()
            action.invoke(result)
            Unit
        }
        4 -> {
            val activity = callback as SudokuActivity
            @Suppress("UNCHECKED_CAST")
            val handler = loadingDialog as (Int) -> Any?
            if (activity.page == "game" && activity.getPrefs().getBoolean("numberFirst", false)) {
                activity.digit = result
                activity.render()
            } else {
                handler(result)
            }
            Unit
        }
        5 -> {
            val fragment = callback as PrintToolsFragment
            val type = loadingDialog as String
            // A picker opens only while the fragment is attached, the type is supported, the view
            // model is idle and no pick is already in progress.
            if (fragment.isAdded && fragment.printViewModel.supportsType(type) &&
                !fragment.printViewModel.isBusy() && !fragment.picking
            ) {
                // The flag is set before starting so a repeated tap cannot open a second picker;
                // if starting throws, it is cleared and the error goes to the view model.
                fragment.picking = true
                try {
                    // Only JPEG, PNG and WEBP images are offered, and result is passed through as
                    // the picker's count argument.
                    WoodUtils.startMatisseFromFragment(
                        fragment, 0, result,
                        setOf(MimeType.JPEG, MimeType.PNG, MimeType.WEBP),
                        fragment.imagePicker,
                    )
                } catch (e: Exception) {
                    fragment.picking = false
                    fragment.printViewModel.onError(e)
                }
            }
            Unit
        }
        6 -> {
            val progress = callback as LoadingAnimator
            val activity = loadingDialog as StickerActivity
            val serverVer = result
            // The old adapter is emptied and detached before showStickers, so the list is rebuilt
            // with a fresh adapter; the result is then stored as the "ver" preference.
            progress.dialog.dismiss()
            activity.stickerAdapter?.apply {
                items.clear()
                activity.stickerAdapter = null
                activity.stickerRecyclerView.adapter = null
            }
            activity.showStickers()
            // The !! throws if preferences is null, after the stickers have already been reshown.
            activity.preferences!!.edit().putInt("ver", serverVer).apply()
            CommonUtils.showToastResource(activity.activity, R.string.prompt_update_completed)
            Unit
        }
        7 -> {
            val recyclerView = callback as LearningActivity
            val rows = loadingDialog as List<*>
            recyclerView.showRowActions(result, rows)
            Unit
        }
        else -> {
            val popupWindow = callback as PopupWindow
            val anchor = loadingDialog as View
            // 48 is Gravity.TOP, so the popup is pinned to the top edge with no x offset and
            // result as its y offset.
            popupWindow.showAtLocation(anchor, 48, 0, result)
            Unit
        }
    }

    /**
     * The two four-argument constructors differ only in parameter order; their types (Int second
     * versus Any? second) keep overload resolution unambiguous.
     */
    constructor(callback: Any?, result: Int, loadingDialog: Any?, kind: Int) : this(
        kind,
        callback,
        loadingDialog,
        result
    )

    constructor(callback: Any?, loadingDialog: Any?, result: Int, kind: Int) : this(
        kind,
        callback,
        loadingDialog,
        result
    )

    /**
     * Fixes kind 2, taking the ledger id first and the month string second.
     */
    constructor(i: Int, callback: String, loadingDialog: BookkeepingRepository) : this(
        2,
        callback,
        loadingDialog,
        i
    )
}

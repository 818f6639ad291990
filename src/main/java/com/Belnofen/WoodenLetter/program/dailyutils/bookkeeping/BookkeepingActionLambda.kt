package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkFragment
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleBoard2
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleRecord
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuGame
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuGenerator
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewModel
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import com.Belnofen.WoodenLetter.util.WoodUtils.showFileSaved
import download.DownloadResult
import app.util.AppUtils
import common.showToast
import app.finance.FinancialCalculatorFragment
import app.finance.OptionClickListener
import app.learning.LearningActivity
import app.learning.LearningCalculation
import org.json.JSONArray
import org.json.JSONObject
import app.pdf.PdfOutput
import app.pdf.PdfToolActivity

/**
 * Deferred action shared by several screens; [kind] selects which one runs
 * and the three arguments carry what that action needs.
 */
internal class BookkeepingActionLambda(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : () -> Any? {

    /**
     * Arguments are stored as (long2Short, fragment, originals), and branch 5 reads them back in
     * that order.
     */
    constructor(fragment: ShortLinkFragment, originals: List<String>, long2Short: ArrayList<String>) :
        this(5, long2Short, fragment, originals)

    /**
     * Each branch casts its arguments to the types its constructor passes, so a kind paired with
     * other arguments throws ClassCastException. Any other kind does nothing.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> {
                val categories = firstArg as ArrayList<AnnualCategory>
                val card = secondArg as AnnualCategoryCard
                val selector = thirdArg as RingSelectorView
                // If no category matches the selected id, the listener is not called.
                categories.firstOrNull { it.categoryId == selector.selectedId }?.let { card.categoryListener?.onItemClick(AppUtils.ACTION_DETAIL, it) }
                Unit
            }
            1 -> {
                val database = firstArg as BookkeepingDatabase
                val records = secondArg as List<DeletedRecord>
                val onComplete = thirdArg as CheckSessionScopeFunction
                // Refuses to purge while an upload flight or an earlier purge flight is still
                // recorded.
                if (database.getMeta("flight") != null || database.getMeta("purge_flight") != null) {
                    throw SyncException(SyncErrorType.PENDING_UPLOAD)
                }
                // Runs before any purge, so a throw here leaves this call having purged nothing.
                database.checkConflicts(records)
                // Duplicate uuids are purged once, and uuids already marked purged are skipped.
                // For example, [a, a, b] with b marked purges only a and returns 1.
                val purgeable = records
                    .distinctBy { it.uuid }
                    .filter { database.getMeta("purged:" + it.uuid) == null }
                purgeable.forEach { database.purge(it.uuid, it.deletedAt) }
                onComplete.invoke()
                purgeable.size
            }
            3 -> {
                val syncer = firstArg as BookkeepingSyncer
                val flight = secondArg as String
                val onComplete = thirdArg as () -> Any?
                val database = syncer.database
                val writableDatabase = database.writableDatabase
                // Clearing the flight and onComplete commit together. If the check or the callback
                // throws, endTransaction rolls both back.
                writableDatabase.beginTransaction()
                try {
                    // Only the exact flight this caller prepared may be cleared; any other value
                    // throws IllegalStateException.
                    check(database.getMeta("purge_flight") == flight)
                    database.putMeta("purge_flight", null)
                    onComplete()
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
                Unit
            }
            5 -> {
                val fragment = secondArg as ShortLinkFragment
                val originals = thirdArg as List<String>
                val long2Short = firstArg as ArrayList<String>
                // Replacement failures are shown as a dialog; the progress bar is hidden either
                // way.
                runCatching {
                    var url = fragment.currentUrl
                    originals.forEach {
                        // indexOf returns the first match, so a repeated original always uses the
                        // short link at its first position.
                        url = url.replace(it, long2Short[originals.indexOf(it)])
                    }
                    fragment.outputText?.text = url
                }.onFailure {
                    it.showThrowableDialog(fragment.requireContext())
                }
                fragment.progressBar.visibility = View.GONE
                Unit
            }
            6 -> {
                val controller = firstArg as PuzzleBoard2
                val record = secondArg as PuzzleRecord
                val activity = thirdArg as SlidingPuzzleActivity
                controller.clearPendingLimit(record.elapsedMillis)
                activity.updateBoardAccepting()
                activity.maybeShowDialogs()
                Unit
            }
            7 -> {
                val savedGame = firstArg as SudokuGame?
                val day = secondArg as String
                val activity = thirdArg as SudokuActivity
                // A missing daily game is generated with day.hashCode() as the seed. It is stored
                // in archive.daily so later opens of that day reuse it.
                val game = savedGame ?: SudokuGame(SudokuGenerator.generate(1, day.hashCode()), 1).also {
                    it.dailyDate = day
                    activity.archive.daily[day] = it
                }
                activity.archive.active = game
                activity.paused = false
                // A finished game opens on the complete screen instead of the board.
                activity.showScreen(if (game.completed) "complete" else "game")
                Unit
            }
            8 -> {
                val activity = firstArg as AppManagerActivity
                val uri = secondArg as Uri
                val mimeType = thirdArg as String
                // The read grant lets the chosen viewer open a content uri it has no permission
                // for.
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, mimeType)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                } catch (e: ActivityNotFoundException) {
                    // Shows a snackbar instead of crashing when no app handles this type.
                    activity.snackBar(R.string.error_no_program_found_to_open)
                }
                Unit
            }
            10 -> ProtractorViewModel.loadImage(
                firstArg as kotlin.jvm.internal.Ref.BooleanRef,
                secondArg as ProtractorViewModel,
                thirdArg as Uri
            )
            11 -> {
                val fragment = firstArg as WebFragment
                val throwable = secondArg as Throwable
                val dialog = thirdArg as ProgressDialogHolder
                // requireContext throws once the fragment is detached, hence the isAdded guard.
                // Dismiss failures are ignored.
                fragment.loadingDialog = null
                runCatching { dialog.dismiss() }
                if (fragment.isAdded) throwable.showThrowableDialog(fragment.requireContext())
                Unit
            }
            12 -> {
                (firstArg as WoodBoxWebBridgeAndroid).saveDownloadedBytes(
                    secondArg as String,
                    thirdArg as ByteArray
                )
                Unit
            }
            13 -> {
                val result = firstArg as DownloadResult?
                val bridge = secondArg as WoodBoxWebBridgeAndroid
                val mime = thirdArg as String
                if (result?.uri != null) bridge.activity.showFileSaved(result.uri!!, mime)
                else bridge.activity.applicationContext.showToast(R.string.save_failed)
                Unit
            }
            else -> Unit
        }
}

/** Shows this error's message in a dialog over [context]. */
private fun Throwable.showThrowableDialog(context: android.content.Context) {
    val builder = AppDialogBuilder(context, R.style.ThemeOverlay_Woodbox_AppDialog)
    builder.setTitle(R.string.error)
    builder.setMessage(message ?: toString())
    builder.setPositiveButton(android.R.string.ok, null)
    builder.show()
}

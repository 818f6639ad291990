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
import finance.FinanceDialogListener
import app.finance.FinancialCalculatorFragment
import app.finance.OptionClickListener
import app.learning.LearningActivity
import app.learning.LearningCalculation
import learning.PlotView
import org.json.JSONArray
import org.json.JSONObject
import app.pdf.PdfOutput
import pdf.PdfSelectLambda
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
     * Only fragment, throwable and dialog are kept; source is not stored and branch 11 never sees
     * it.
     */
    constructor(
        fragment: WebFragment,
        source: o00ooooo.o0O00OOO_2,
        throwable: Throwable,
        dialog: ProgressDialogHolder
    ) : this(11, fragment, throwable, dialog)

    /**
     * Stored as (outputFiles, inputs, activity), the order that branch 15 reads them back in.
     */
    constructor(inputs: List<PdfOutput>, outputFiles: ArrayList<Uri>, activity: PdfToolActivity) :
        this(15, outputFiles, inputs, activity)

    /**
     * Each branch casts its arguments to the types its constructor passes, so a kind paired with
     * other arguments throws ClassCastException. Any kind outside 0..15 falls to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> {
                val categories = firstArg as ArrayList<AnnualCategory>
                val card = secondArg as AnnualCategoryCard
                val selector = thirdArg as RingSelectorView
                // If no category matches the selected id, the listener is not called.
                categories.firstOrNull { it.categoryId == selector.selectedId }?.let { card.categoryListener(it) }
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
            2 -> {
                val database = firstArg as BookkeepingDatabase
                val deletions = secondArg as List<DeletedRecord>
                val onPrepared = thirdArg as () -> Any?
                if (database.getMeta("flight") != null || database.getMeta("purge_flight") != null) {
                    throw SyncException(SyncErrorType.PENDING_UPLOAD)
                }
                database.checkConflicts(deletions)
                val payloads = JSONArray()
                for (deletion in deletions) {
                    // A local tombstone, if any, must already be synced and supplies the deletion time
                    val cursor = database.readableDatabase.query(
                        "record_tombstones", null, "uuid=?", arrayOf(deletion.uuid), null, null, null
                    )
                    // use closes the cursor even when reading a column throws.
                    val tombstone = cursor.use {
                        if (it.moveToFirst()) {
                            val uuid = BookkeepingDatabase.readString(it, "uuid")
                            val deletedAtIndex = it.getColumnIndex("deleted_at")
                            // A missing or null column reads as 0.
                            val deletedAt =
                                if (deletedAtIndex >= 0 && !it.isNull(deletedAtIndex)) it.getLong(deletedAtIndex) else 0L
                            val serverId = BookkeepingDatabase.readString(it, "server_id")
                            val syncStateIndex = it.getColumnIndex("sync_state")
                            val syncState =
                                if (syncStateIndex >= 0 && !it.isNull(syncStateIndex)) it.getInt(syncStateIndex) else 0
                            RecordTombstone(uuid, deletedAt, serverId, syncState)
                        } else {
                            null
                        }
                    }
                    // Any tombstone whose sync state is not 1 aborts the whole batch before
                    // purge_flight is written.
                    if (tombstone != null && tombstone.syncState != 1) throw SyncException(SyncErrorType.VALIDATION)
                    payloads.put(
                        JSONObject()
                            .put("uuid", deletion.uuid)
                            .put("deletedAt", tombstone?.deletedAt ?: deletion.deletedAt)
                    )
                }
                // The same string is stored and returned, so branch 3 can match it exactly. An
                // empty list still stores {"deletions":[]}.
                val flight = JSONObject().put("deletions", payloads).toString(); database.putMeta("purge_flight", flight)
                onPrepared.invoke()
                flight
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
            4 -> {
                val syncer = firstArg as BookkeepingSyncer
                val records = secondArg as List<DeletedRecord>
                val onFinish = thirdArg as () -> Any?
                syncer.database.runInTransaction(
                    BookkeepingActionLambda(2, syncer.database, records, onFinish)
                ) as String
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
            9 -> ProtractorActivity.bindCallback(
                firstArg as ProtractorActivity,
                secondArg as () -> Any?,
                thirdArg as o00OooOO.o0000oo_2
            )
            10 -> ProtractorViewModel.loadImage(
                firstArg as kotlin.jvm.internal.oo000o_2,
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
                if (result != null) bridge.activity.showFileSaved(result.uri, mime)
                else bridge.activity.applicationContext.showToast(R.string.save_failed)
                Unit
            }
            14 -> {
                val fragment = firstArg as FinancialCalculatorFragment
                val basisSelection = secondArg as String
                val basisKey = thirdArg as String
                val builder = AppDialogBuilder(fragment.requireActivity())
                builder.setTitle(R.string.finance_basis_label)
                builder.setSingleChoiceItems(
                    arrayOf(
                        fragment.getString(R.string.finance_basis_365),
                        fragment.getString(R.string.finance_basis_360)
                    ),
                    if (basisSelection == "360") 1 else 0,
                    FinanceDialogListener(fragment, basisKey, 1)
                )
                builder.setNegativeButton(android.R.string.cancel, null)
                fragment.showDialog(builder, "basis")
                Unit
            }
            15 -> {
                val inputs = secondArg as List<PdfOutput>
                val outputFiles = firstArg as ArrayList<Uri>
                val activity = thirdArg as PdfToolActivity
                val showSaveDialog = PdfSelectLambda(activity, 8)
                // With one input, the save dialog opens directly. Otherwise the user picks an
                // output by name first.
                if (inputs.size == 1) showSaveDialog(outputFiles.first())
                else {
                    val builder = AppDialogBuilder(activity)
                    builder.setTitle(R.string.pdf_results)
                    builder.setItems(inputs.map(PdfOutput::name).toTypedArray(), OptionClickListener(showSaveDialog, 2, outputFiles))
                    builder.setNegativeButton(android.R.string.cancel, null)
                    activity.activeDialog = builder.show()
                }
                Unit
            }
            else -> {
                (firstArg as LearningActivity).exportData(
                    secondArg as LearningCalculation,
                    thirdArg as PlotView
                )
                Unit
            }
        }
}

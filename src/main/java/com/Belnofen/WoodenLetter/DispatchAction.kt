/*
 * Packs an int argument, a branch selector and a receiver object into one zero-argument function,
 * so that a UI action can be stored and run later. invoke picks a branch by lambdaId, casts
 * receiver to the type that branch expects, and applies argument to it. The targets are a pager
 * position, bookkeeping type and filter state, a function-plot result, a new sudoku game, a saved
 * perler-bead pattern, a protractor angle, a sticker version, a progress value and a shadow image
 * view. A receiver of the wrong type for its branch fails the cast with ClassCastException.
 * Branches 0, 3 and 6 return a value, and the others return Unit.
 */
package com.Belnofen.WoodenLetter

import android.view.View
import android.widget.Toast
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillEditor
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuGame
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuGenerator
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.ColorMode
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PageState
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadJson
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadProjectRecord
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadStorage
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import holder.TypedHolder
import io.github.selnovio.coloredshadow.ShadowImageView
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import app.camera.task.AttributeReader

// Runs one of several deferred actions, chosen by [lambdaId], on [receiver] with [argument].
class DispatchAction(val argument: Int, val lambdaId: Int, val receiver: Any?) : () -> Any? {

    /**
     * Fixes lambdaId to 3, so this object forwards argument to FvHomeActivity.applyResult.
     */
    constructor(argument: Int, activity: FvHomeActivity) : this(argument, 3, activity)

    override fun invoke(): Any? = when (lambdaId) {
        // When pager is null the call returns argument, not the pager's current item.
        0 -> { val view = (receiver as MainActivity).pager; view?.currentItem ?: argument }
        1 -> { val editor = receiver as BookkeepingBillEditor; editor.viewModel.type = argument; editor.refreshSummary(); Unit }
        2 -> {
            val controller = receiver as BookkeepingBillsController
            // Argument 0 means no type filter, and any other value k selects type k - 1; for
            // example, argument 2 filters on type 1.
            val type = if (argument == 0) null else argument - 1
            val allCompatibleCategories = BookkeepingCategory.EXPENSE_CATEGORIES + BookkeepingCategory.INCOME_CATEGORIES
            // An id that matches no known category leaves currentCategory null, so the category
            // filter is kept.
            val currentCategory = allCompatibleCategories.firstOrNull { it.id == controller.filter.categoryId }
            // The category is dropped only when a type is chosen and the chosen category belongs
            // to a different type.
            val clearCategory = type != null && currentCategory != null && currentCategory.type != type
            controller.applyFilter(controller.filter.copy(type = type, categoryId = if (clearCategory) null else controller.filter.categoryId))
            if (clearCategory) controller.showSnackbar("已清除不适用的分类筛选")
            Unit
        }
        3 -> FvHomeActivity.applyResult(argument, receiver as FvHomeActivity)
        4 -> {
            val activity = receiver as SudokuActivity
            // Argument is passed both to the generator and to the game, and the nanoTime seed
            // makes each new puzzle differ.
            activity.archive.active = SudokuGame(SudokuGenerator.generate(argument, System.nanoTime()), argument)
            // The selection resets to -1 and the game is unpaused before the game screen is shown.
            activity.selectedCell = -1
            activity.paused = false
            activity.showScreen("game")
            Unit
        }
        5 -> {
            val activity = receiver as PerlerBeadActivity
            // A null record makes this branch do nothing, with no toast.
            val item = activity.historyAdapter?.getItem(argument) as PerlerBeadProjectRecord?
            if (item != null) {
            val pattern = try {
                val dataFile =
                    item.dataFileName?.takeIf { !it.isBlank() }?.let { File(PerlerBeadStorage.cacheDir, it) }
                // The binary data file holds an int count followed by that many ints, and it is
                // used in preference to the JSON field.
                val indices = if (dataFile != null && dataFile.isFile) DataInputStream(FileInputStream(dataFile)).use { stream ->
                    val stored = stream.readInt()
                    // A count outside 1 to 1,000,000 makes the use block yield null, which avoids
                    // a huge allocation from a corrupt header.
                    if (stored !in 1..1_000_000) return@use null
                    IntArray(stored) { stream.readInt() }
                }
                else PerlerBeadJson.parseIndices(item.patternIndicesJson)
                if (indices == null) null else {
                    val palette = PerlerBeadJson.parsePalette(item.paletteJson)
                    // The product is taken as a Long so that large dimensions cannot overflow; a
                    // 50 by 40 grid needs exactly 2000 indices.
                    val total = item.gridWidth.toLong() * item.gridHeight
                    // Each index must be -1 or a valid palette slot; with 3 colours, only -1, 0, 1
                    // and 2 pass.
                    if (palette.isEmpty() || indices.isEmpty() || item.gridWidth <= 0 || item.gridHeight <= 0 ||
                        indices.size.toLong() != total || indices.any { colour -> colour != -1 && (colour < 0 || colour >= palette.size) }) null
                    else Pair(indices, palette)
                }
            } catch (e: Exception) {
                // Any read or parse failure becomes null, which leads to the error toast below.
                e.printStackTrace()
                null
            }
            if (pattern != null) {
                activity.targetGridWidth = item.gridWidth
                activity.targetGridHeight = item.gridHeight
                // A stored threshold outside 0 to 100 is clamped, and an unknown colour mode name
                // falls back to DOMINANT.
                activity.mergeThreshold = item.similarityThreshold.coerceIn(0, 100)
                activity.colorMode = runCatching { ColorMode.valueOf(item.colorModeName) }.getOrDefault(ColorMode.DOMINANT)
                activity.currentPatternIndices = pattern.first
                activity.currentPalette = pattern.second
                activity.patternCatalogId = item.paletteId
                // The crop URI is cleared and the source is flagged as a history thumbnail,
                // because only the thumbnail is reloaded as the source bitmap.
                activity.cropSourceUri = null
                activity.sourceIsHistoryThumbnail = true
                activity.sourceBitmap = PerlerBeadStorage.loadThumbnail(item)
                // The activity fields are set first, then the canvas gets the pattern, and then
                // the palette views refresh from currentPalette.
                activity.canvasView?.let { PerlerBeadCanvasView.applyPattern(it, item.gridWidth, item.gridHeight, pattern.first, pattern.second) }
                activity.refreshPaletteSummary()
                // The adapter gets its own mutable copy of the palette list.
                activity.paletteAdapter?.setNewInstance(activity.currentPalette.toMutableList())
                activity.showPage(PageState.EDITOR)
                Toast.makeText(activity, "已成功载入历史拼豆图纸：${item.title}", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(activity, "读取历史图纸文件异常，请重新生成", Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        6 -> ProtractorActivity.applyAngle(receiver as ProtractorActivity, argument)
        7 -> {
            val activity = receiver as StickerActivity
            activity.showStickers()
            // Stores argument under "ver" after the stickers are shown; a null preferences object
            // throws here, before the progress view is hidden.
            activity.preferences!!.edit().putInt("ver", argument).apply()
            activity.stickerProgressView.visibility = View.GONE
            Unit
        }
        8 -> {
            val holder = (receiver as AttributeReader).holder
            (holder as TypedHolder?)?.let { (it.source as ProgressDialogHolder).setProgress(argument) }
            Unit
        }
        else -> { ShadowImageView.OooO0Oo(receiver as ShadowImageView, argument); Unit }
    }
}

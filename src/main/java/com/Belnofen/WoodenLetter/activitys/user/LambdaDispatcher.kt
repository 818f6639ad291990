package com.Belnofen.WoodenLetter.activitys.user

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickActions
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSettingsActivity
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.daily.DailyTimelineController
import com.Belnofen.WoodenLetter.daily.DailyTimelineState
import com.Belnofen.WoodenLetter.daily.HabitIconHolder
import com.Belnofen.WoodenLetter.daily.HabitIcons
import com.Belnofen.WoodenLetter.daily.HabitListItem
import com.Belnofen.WoodenLetter.daily.HabitSelectionCallback
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.databinding.ItemAudioSegmentBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsDayBinding
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiFragment
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEntry
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeferredAction
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeferredTask
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.CoinTossFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Direction
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameSnapshot
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameState
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MoveResult
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.TileMove
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayCreateFragment
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleGame
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.TileSlide
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintPreviewSupport
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorLaunchBlock
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorPanel
import com.google.android.material.snackbar.Snackbar
import gameengine.Game2048Engine
import gameoutcome.MoveOutcome
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ocr.OcrRequest
import okhttp3.Request
import printing.PrintPageSetup
import printing.PrintSession
import timeformat.TimeFormatter

// 多个 lambda 合并为一个类；switchId 选择要执行的分支，receiver 是该分支捕获的对象。
class LambdaDispatcher(@JvmField val switchId: Int, @JvmField val receiver: Any?) :
    (Any?) -> Any? {
    /**
     * Each branch casts p and receiver to the types its switchId implies; a mismatched pair throws
     * ClassCastException. Branches that only act return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val switchId = switchId
        val it = p
        val target = receiver
        val r = Unit
        return when (switchId) {
            1 -> AnniversaryWidgetSettingsActivity.onWidgetOptionSelected(target as AnniversaryWidgetSettingsActivity, it as Int?)
            3 -> BookkeepingCompositionWidgetSettingsActivity.onWidgetOptionSelected(target as BookkeepingCompositionWidgetSettingsActivity, it as Int?)
            4 -> BookkeepingWidgetSettingsActivity.onWidgetOptionSelected(target as BookkeepingWidgetSettingsActivity, it as Int?)
            5 -> WeightWidgetSettingsActivity.onWidgetOptionSelected(target as WeightWidgetSettingsActivity, it as Int?)
            7 -> {
                val show = it as Boolean
                (target as ViewDailyStatisticsDayBinding).timelineHint.isVisible = show
                r
            }
            9 -> {
                val model = it as DailyTimelineState
                (target as DailyTimelineController).render(model)
                r
            }
            10 -> {
                val position = it as Int
                val binding = target as DialogDailyCreateHabitBinding
                // Returns false whenever the icon strip is hidden, whatever its scroll state.
                binding.habitIconScroll.isVisible && binding.habitIconScroll.canScrollHorizontally(position)
            }
            11 -> {
                val error = it as Int?
                val activity = target as DailyHabitsActivity
                // error is a string resource id; null means success and shows nothing. On error
                // the list is refreshed before the retry snackbar appears.
                if (error != null) {
                    activity.habitsAdapter.notifyDataSetChanged()
                    val message = error
                    val root = activity.contentRoot()
                    Snackbar
                        .make(root, root.resources.getText(message), 0)
                        .setAction(R.string.dd_retry, ClickActions(17, activity))
                        .show()
                }
                r
            }
            13 -> {
                val habit = it as HabitListItem
                (target as HabitSelectionCallback).invoke(habit.habit?.id)
                r
            }
            14 -> {
                val icon = it as Int
                val context = (target as HabitIconHolder).view.context
                HabitIcons.loadIcon(context, icon)
            }
            15 -> {
                val form = it as Int?
                val fragment = target as BmiFragment
                val state = fragment.state
                // The flag is cleared before the toast, so a storage error is reported once. The
                // toast needs the fragment attached, since requireContext throws otherwise.
                if (state.storageErrorPending) {
                    state.storageErrorPending = false
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), R.string.weight_storage_error, Toast.LENGTH_LONG).show()
                    }
                }
                val state1 = fragment.state
                // A missing or null finishPending entry counts as false.
                if ((state1.savedState.get("finishPending") as Boolean?) ?: false) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.refreshResult(false)
                }
                r
            }
            16 -> {
                val record = it as BookkeepingRecord
                val activity = target as BookkeepingActivity
                val recordId = record.id
                // The editor receives the repository's sync owner together with the record id.
                val intent = Intent(activity, BookkeepingEditActivity::class.java).apply {
                    putExtra("sync_owner", activity.repository.syncOwner)
                    putExtra("extra_record_id", recordId)
                }
                activity.startActivity(intent)
                r
            }
            17 -> {
                (target as (BookkeepingEntry) -> Any?).invoke(it as BookkeepingEntry)
                r
            }
            20 -> CoinTossFragment.onFlipFinished(target as CoinTossFragment, it as Boolean?)
            21 -> {
                val direction = it as Direction
                val activity = target as Game2048Activity
                val stats = activity.moveStats
                // Moves are dropped while the game isn't ready, an animation runs, input is queued
                // or a dialog is open; a busy repository also drops them.
                if (activity.gameReady && !activity.animating && activity.pendingInput.length <= 0 &&
                    activity.pendingDialog == null
                ) {
                    if (!activity.repository.busy) {
                        val engine = activity.engine()
                        val state = engine.snapshot.current
                        val outcome: MoveOutcome
                        // Any status other than 1 means the game is not in play: tiles are copied
                        // unchanged and the move reports changed = false.
                        if (state.status() != 1) {
                            // 游戏已结束：不移动
                            val result = MoveResult(state.copyTiles(), 0L, false, emptyList())
                            outcome = MoveOutcome(-1, result)
                        } else {
                            val tiles = state.tiles
                            Game2048Engine.checkState(tiles, 0L)
                            val size = Game2048Engine.sideLength(tiles)
                            val merged = IntArray(tiles.size)
                            val moves = ArrayList<TileMove>()
                            var gained = 0L
                            // Each line is compacted toward slot 0, the first cell cellIndex gives
                            // for that line in this direction; empty cells are skipped, so slot
                            // advances once per resulting tile.
                            for (line in 0 until size) {
                                val occupied = ArrayList<Int>(size)
                                for (position in 0 until size) {
                                    val index = Game2048Engine.cellIndex(direction, line, position, size)
                                    if (tiles[index] != 0) {
                                        occupied.add(index)
                                    }
                                }
                                var k = 0
                                var slot = 0
                                while (k < occupied.size) {
                                    val from = occupied[k]
                                    val value = tiles[from]
                                    val to = Game2048Engine.cellIndex(direction, line, slot, size)
                                    val next = k + 1
                                    // 相邻同值方块合并
                                    if (next < occupied.size && tiles[occupied[next]] == value && value < 1073741824) {
                                        val mergedFrom = occupied[next]
                                        merged[to] = value * 2
                                        gained += merged[to].toLong()
                                        // For a merge, both source tiles get a TileMove to the
                                        // same target: the partner's entry first, then the leading
                                        // tile's.
                                        moves.add(TileMove(mergedFrom, to, value))
                                        k = next
                                    } else {
                                        merged[to] = value
                                    }
                                    moves.add(TileMove(from, to, value))
                                    k++
                                    slot++
                                }
                            }
                            // A move that changes nothing spawns no tile, saves no new snapshot
                            // and reports spawn index -1.
                            val unchanged = tiles.contentEquals(merged)
                            val result = MoveResult(merged, gained, !unchanged, moves)
                            if (!unchanged) {
                                val nextTiles = merged.clone()
                                val spawnIndex = Game2048Engine.spawnTile(nextTiles, engine.random)
                                val score = state.score + gained
                                // The won flag is recomputed from the new board (any tile of 2048
                                // or more); continueAfterWin carries over from the previous state.
                                val won = nextTiles.any { tile -> tile >= 2048 }
                                val nextState = GameState(nextTiles, score, won, state.continueAfterWin, false)
                                val best = Math.max(engine.snapshot.bestScore, score)
                                val hapticsEnabled = engine.snapshot.hapticsEnabled
                                // The previous state is kept in the new snapshot next to the
                                // current one, and the best score never decreases.
                                engine.snapshot = GameSnapshot(nextState, state, best, hapticsEnabled)
                                outcome = MoveOutcome(spawnIndex, result)
                            } else {
                                outcome = MoveOutcome(-1, result)
                            }
                        }
                        val result = outcome.move
                        val changed = result.changed
                        if (changed) {
                            stats.moveCount += 1L
                            stats.dirty = true
                        }
                        if (!changed) {
                            if (activity.engine().snapshot.current.status() != 1) {
                                val board = activity.board
                                // With no change on a finished board, game over is shown only when
                                // no board animation is still pending.
                                if (board == null || board.pendingAnimation == null) {
                                    activity.showGameOver()
                                }
                            }
                        } else {
                            // The count is read after this move's increment and handed to the
                            // deferred action together with the animation.
                            val moveCount = stats.moveCount
                            activity.showHint(false)
                            if (activity.engine().snapshot.hapticsEnabled && result.scoreGained > 0L) {
                                val view: View? = activity.board
                                view?.performHapticFeedback(3)
                            }
                            activity.board?.animateMove(
                                outcome,
                                activity.engine().snapshot.current.copyTiles(),
                                activity.animationDuration(),
                                DeferredAction(activity, moveCount, 1)
                            )
                            activity.updateScoreViews()
                        }
                    }
                }
                r
            }
            22 -> MemorialDayCreateFragment.onDateSelected(target as MemorialDayCreateFragment, it as Long?)
            23 -> {
                val index = it as Int
                val activity = target as SlidingPuzzleActivity
                val hintPath = activity.hintPath
                val game = activity.currentGame()
                var slide: TileSlide? = null
                if (game != null && activity.inputEnabled && activity.pendingDialog == null) {
                    val animator = activity.slideAnimator
                    if (animator == null || !animator.running) {
                        val now = SystemClock.elapsedRealtime()
                        // Taps are ignored on a solved or unplayable board, on an out-of-range
                        // index, on the blank itself and on any tile not adjacent to the blank.
                        if (game.playable && !PuzzleGame.isSolved(game.tiles) && index >= 0) {
                            val tiles = game.tiles
                            if (index < tiles.size && tiles[index] != 0) {
                                val blank = PuzzleGame.blankIndex(tiles)
                                if (PuzzleGame.isAdjacent(game.size, index, blank)) {
                                    // 第一步开始计时
                                    if (!game.started) {
                                        game.started = true
                                        game.startTime = now
                                        game.timerRunning = true
                                    }
                                    val cells = game.tiles
                                    // The tapped tile moves into the blank and its old cell
                                    // becomes the new blank; value is read back after the copy.
                                    cells[blank] = cells[index]
                                    val value = cells[blank]
                                    cells[index] = 0
                                    val moves = game.moveCount
                                    // The move count saturates at Long.MAX_VALUE instead of
                                    // wrapping negative.
                                    game.moveCount = if (moves > 9223372036854775806L) Long.MAX_VALUE else moves + 1L
                                    game.sequence += 1L
                                    game.dirty = true
                                    if (PuzzleGame.isSolved(cells)) {
                                        game.elapsedTime = game.elapsedAt(now)
                                        game.timerRunning = false
                                    }
                                    val sequence = game.sequence
                                    slide = TileSlide(index, blank, value, sequence)
                                }
                            }
                        }
                        if (slide != null) {
                            activity.onTileMoved()
                            val head = hintPath.peekFirst()
                            // A tap that matches the head of the hint path consumes that step; any
                            // other move makes the path stale, so it is cleared.
                            if (head == null || head != index) {
                                hintPath.clear()
                            } else {
                                hintPath.removeFirst()
                            }
                            activity.board?.animateMove(slide, DeferredTask(6, game, slide, activity))
                            activity.updateMoveCount()
                            activity.updateTimer()
                            activity.checkSolved()
                        }
                    }
                }
                r
            }
            24 -> PrintPreviewSupport.applyPageSetup(target as PrintSession, it as PrintPageSetup)
            26 -> {
                val colors = it as ArrayList<Nothing>
                val activity = target as GradientActivity
                activity.adapter.setList(colors)
                activity.refreshPreview()
                r
            }
            27 -> {
                val scope = it as CoroutineScope
                scope.launch(
                    scope.coroutineContext,
                    block = ImageEditorLaunchBlock(target as ImageEditorPanel, null) as suspend CoroutineScope.() -> Unit
                )
                r
            }
            28 -> {
                val builder = it as Request.Builder
                builder.url("https://api.example/app/ocr")
                builder.method("POST", (target as OcrRequest).requestBody())
                builder.build()
                r
            }
            else -> {
                val list = target as List<*>
                val index = it as Int
                // True only for 0 <= index < list.size; empty lists and negative indices give
                // false.
                if (index < 0 || index >= list.size) false else true
            }
        }
    }
}
